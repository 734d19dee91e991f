// Stand-in for the ads SDK's ad formats.
package unnamed;

public enum AdFormat {
    REWARDED;

    public static AdFormat rewardedFormat() {
        return REWARDED;
    }
}
