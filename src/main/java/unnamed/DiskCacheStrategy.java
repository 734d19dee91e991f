/*
 * Policy for what a load writes to and reads from the disk cache, exposed as five shared singleton
 * policies.
 */
package unnamed;

public abstract class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new AllDiskCacheStrategy();
    public static final DiskCacheStrategy NONE = new NoDiskCacheStrategy();
    public static final DiskCacheStrategy DATA = new DataDiskCacheStrategy();
    public static final DiskCacheStrategy RESOURCE = new ResourceDiskCacheStrategy();
    public static final DiskCacheStrategy AUTOMATIC = new AutomaticDiskCacheStrategy();

    public abstract boolean isDataCacheable(DataSource source);

    /**
     * The introductory flag, the source and the encode strategy together decide whether a decoded
     * resource is written; each policy reads them as it needs.
     */
    public abstract boolean isResourceCacheable(boolean introductory, DataSource source, EncodeStrategy strategy);

    /**
     * This and decodeCachedData say whether a load may read each kind of cache entry.
     */
    public abstract boolean decodeCachedResource();

    public abstract boolean decodeCachedData();
}
