/*
 * Wraps a fixed value as a DaggerFactory, so code that needs a provider can be handed a ready
 * instance.
 */
package unnamed;

/** A factory whose get() always returns the one instance it was made with. */
public final class ConstantFactory<T> implements DaggerFactory<T> {
    public final T instance;

    public ConstantFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Same as the constructor; a null instance is kept and returned as null.
     */
    public static <T> ConstantFactory<T> create(T instance) {
        return new ConstantFactory<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
