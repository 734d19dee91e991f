// Stand-in for the ads SDK's ad request for one ad unit.
package unnamed;

public final class AdUnitRequest {
    public final AdRequest request;
    public final String adUnitId;

    public AdUnitRequest(AdRequest request, String adUnitId) {
        this.request = request;
        this.adUnitId = adUnitId;
    }
}
