/*
 * getPrefix returns the same constant as PREFIX.
 */
package unnamed;

/**
 * The name prefix that the app's own files share.
 */
public final class FilePrefixes {
    public static final String PREFIX = "livemessage_";

    public static String getPrefix() {
        return PREFIX;
    }
}
