// Stand-in for the ads SDK's banner load listener.
package unnamed;

public interface BannerLoadListener {
    AdErrorHandler getErrorHandler();
}
