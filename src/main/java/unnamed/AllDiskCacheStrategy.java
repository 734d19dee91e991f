/*
 * One of the DiskCacheStrategy choices. Raw data is written only when it came from the network,
 * and a decoded resource is written unless it was just read from the resource disk cache or from
 * memory. Nothing is written back to the cache it came from.
 */
package unnamed;

/** Caches remote data and every decoded resource; decodes from both caches. */
final class AllDiskCacheStrategy extends DiskCacheStrategy {
    @Override
    public boolean isDataCacheable(DataSource source) {
        return source == DataSource.REMOTE;
    }

    @Override
    public boolean isResourceCacheable(boolean introductory, DataSource source, EncodeStrategy strategy) {
        return source != DataSource.RESOURCE_DISK_CACHE && source != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean decodeCachedResource() {
        return true;
    }

    @Override
    public boolean decodeCachedData() {
        return true;
    }
}
