package unnamed;

/** The fallback factory: holds any data as is. */
public class DefaultHolderFactory implements DataHolder.Factory<Object> {
    @Override
    public DataHolder<Object> build(Object data) {
        // Accepts any data and hands it straight to TypeFactoryRegistry.ObjectHolder.
        return new TypeFactoryRegistry.ObjectHolder(data);
    }

    @Override
    public Class<Object> getDataClass() {
        // Always throws, so callers cannot use this factory's class for lookup.
        throw new UnsupportedOperationException("Not implemented");
    }
}
