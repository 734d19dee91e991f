package unnamed;

/** Which form of a resource is written to the cache. */
public enum PolicyStrategy {
    SOURCE, TRANSFORMED, NONE
}
