// Stand-in for the ads SDK's ad request parcel builder.
package unnamed;

public class TargetBuilder {
    public String adUnitId;
    public AdFormat adFormat;
    public AdRequest adRequest;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdFormat(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    public void setAdRequest(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public LayoutConfig build() {
        LayoutConfig config = new LayoutConfig();
        config.adUnitId = adUnitId;
        config.adFormat = adFormat;
        config.adRequest = adRequest;
        return config;
    }
}
