/*
 * Writes a decoded resource only when it did not come from the resource disk cache or the memory
 * cache. This keeps what was just read from being written back.
 */
package unnamed;

/** Caches decoded resources only; decodes from cached resources only. */
final class ResourceDiskCacheStrategy extends DiskCacheStrategy {
    @Override
    public boolean isDataCacheable(DataSource source) {
        return false;
    }

    @Override
    public boolean isResourceCacheable(boolean introductory, DataSource source, EncodeStrategy strategy) {
        // The introductory flag and the encode strategy play no part in the answer.
        return source != DataSource.RESOURCE_DISK_CACHE && source != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean decodeCachedResource() {
        return true;
    }

    @Override
    public boolean decodeCachedData() {
        return false;
    }
}
