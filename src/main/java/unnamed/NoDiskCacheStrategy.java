/*
 * A DiskCacheStrategy that answers false to all four questions, whatever source or encode strategy
 * is passed. Callers consulting it therefore neither write to nor read from the disk cache.
 */
package unnamed;

/** Caches nothing and decodes from no cache. */
final class NoDiskCacheStrategy extends DiskCacheStrategy {
    @Override
    public boolean isDataCacheable(DataSource source) {
        return false;
    }

    @Override
    public boolean isResourceCacheable(boolean introductory, DataSource source, EncodeStrategy strategy) {
        return false;
    }

    @Override
    public boolean decodeCachedResource() {
        return false;
    }

    @Override
    public boolean decodeCachedData() {
        return false;
    }
}
