// Stand-in for the ads SDK's runtime loader.
package unnamed;

public final class RuntimeServices {
    /** The SDK loads its runtime here; the stand-in has none to load. */
    public static void ensureLoaded() {
    }
}
