/*
 * Stand-in for the ads SDK's ad-request parcel.
 */
package unnamed;

public class LayoutConfig {
    public String adUnitId;
    public AdFormat adFormat;
    public AdRequest adRequest;
}
