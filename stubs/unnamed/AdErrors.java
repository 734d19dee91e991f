// Stand-in for the ads SDK's error conversion.
package unnamed;

public final class AdErrors {
    public static AdError fromThrowable(Throwable error) {
        return new AdError(error);
    }
}
