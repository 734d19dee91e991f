package unnamed;

/** Which data of a decoded image goes to the disk cache. */
public enum EncodeStrategy {
    SOURCE,
    TRANSFORMED
}
