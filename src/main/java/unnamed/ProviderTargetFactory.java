/*
 * Shared stateless factory: the single INSTANCE is reused, but get builds a new ProviderTarget on
 * every call.
 */
package unnamed;

public final class ProviderTargetFactory implements DaggerFactory {
    public static final ProviderTargetFactory INSTANCE = new ProviderTargetFactory();

    public static ProviderTargetFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new ProviderTarget();
    }
}
