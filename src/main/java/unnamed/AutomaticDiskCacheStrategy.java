/*
 * Like the other DiskCacheStrategy choices, answers the four questions that decide what is written
 * to the disk caches and what is read from them. The choice for decoded resources depends on where
 * the data came from and how it is encoded.
 */
package unnamed;

/**
 * Picks by the data's origin: caches remote data, and transformed resources of local data (or of the
 * first load of cached data); decodes from both caches.
 */
final class AutomaticDiskCacheStrategy extends DiskCacheStrategy {
    @Override
    public boolean isDataCacheable(DataSource source) {
        return source == DataSource.REMOTE;
    }

    @Override
    public boolean isResourceCacheable(boolean introductory, DataSource source, EncodeStrategy strategy) {
        // Only transformed output is written. For example, LOCAL with TRANSFORMED gives true,
        // while DATA_DISK_CACHE with introductory false gives false.
        return ((introductory && source == DataSource.DATA_DISK_CACHE) || source == DataSource.LOCAL)
                && strategy == EncodeStrategy.TRANSFORMED;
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
