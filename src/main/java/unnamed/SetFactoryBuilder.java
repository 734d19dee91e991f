/*
 * Stores the two sizes given at construction in final fields. Nothing here checks them, so zero or
 * negative values are kept as given.
 */
package unnamed;

/** Builder of a SetFactory, sized for its individual and collection providers. */
public final class SetFactoryBuilder<T> {
    public final int individualProviderSize;
    public final int collectionProviderSize;

    public SetFactoryBuilder(int individualProviderSize, int collectionProviderSize, Object unused) {
        this.individualProviderSize = individualProviderSize;
        this.collectionProviderSize = collectionProviderSize;
    }
}
