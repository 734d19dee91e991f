// Stand-in for the ads SDK's flag table (only the flags used here, at default settings).
package unnamed;

public final class Flags {
    public static final Flag<Boolean> adIdSignalEnabled = new Flag<>(true);
    public static final Flag<Long> adIdTimeoutMillis = new Flag<>(2000L);
    public static final Flag<Boolean> bundleSignalDisabled = new Flag<>(false);
}
