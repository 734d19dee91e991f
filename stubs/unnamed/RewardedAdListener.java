// Stand-in for the ads SDK's rewarded ad listener.
package unnamed;

public interface RewardedAdListener extends AdLoadListener, AdMetadataListener, AdClickListener, AdClosedListener, AdImpressionListener {
    void onLoadFailed(int errorCode);
}
