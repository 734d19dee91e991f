// Stand-in for the ads SDK's registry of flags and utilities.
package unnamed;

public final class FlagRegistry {
    public static final FlagStore store = new FlagStore();

    public static FlagStore getFlagStore() {
        return store;
    }

    /** The SDK loads its utilities here; the stand-in has none to load. */
    public static void getUtils() {
    }
}
