// Stand-in for the ads SDK's AdLoader.
package unnamed;

public interface AdLoader<T> {
    boolean loadAd(AdRequest request, String adUnitId, AdLoadOptions options, AdLoadCallback<? super T> callback);

    boolean isLoading();
}
