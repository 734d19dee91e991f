// Stand-in for the ads SDK's AdError.
package unnamed;

public final class AdError {
    public final Throwable cause;

    public AdError(Throwable cause) {
        this.cause = cause;
    }
}
