// Stand-in for the ads SDK's RewardedAd.
package unnamed;

public interface RewardedAd {
}
