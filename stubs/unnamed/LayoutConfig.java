/*
 * Stand-in for the ads SDK's ad-request parcel (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class LayoutConfig {
}
