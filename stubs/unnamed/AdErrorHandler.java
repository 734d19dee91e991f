// Stand-in for the ads SDK's ad error listener.
package unnamed;

public interface AdErrorHandler {
    void onError(AdError error);
}
