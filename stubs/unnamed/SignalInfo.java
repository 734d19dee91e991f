// Stand-in for the ads SDK's signal info.
package unnamed;

public final class SignalInfo {
    public static final class SignalKey {
    }
}
