/*
 * Passed to DiskCacheStrategy.isResourceCacheable when deciding whether to write a resource.
 */
package unnamed;

/** Which form of a decoded image is written to the disk cache. */
public enum EncodeStrategy {
    SOURCE,
    TRANSFORMED,
    NONE
}
