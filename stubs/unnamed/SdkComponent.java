// Stand-in for the ads SDK's component.
package unnamed;

public interface SdkComponent {
    RewardedAdBuilder newRewardedAdBuilder();
}
