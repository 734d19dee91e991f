/*
 * The DATA disk-cache policy, one of the shared singletons in DiskCacheStrategy.
 */
package unnamed;

/** Caches the data as retrieved, not decoded resources; decodes from cached data only. */
final class DataDiskCacheStrategy extends DiskCacheStrategy {
    @Override
    public boolean isDataCacheable(DataSource source) {
        // Data that already came from the data disk cache or memory is not written again; local,
        // remote and resource-cache data are.
        return source != DataSource.DATA_DISK_CACHE && source != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean isResourceCacheable(boolean introductory, DataSource source, EncodeStrategy strategy) {
        // Never caches decoded resources, whatever the source or encode strategy.
        return false;
    }

    @Override
    public boolean decodeCachedResource() {
        return false;
    }

    @Override
    public boolean decodeCachedData() {
        return true;
    }
}
