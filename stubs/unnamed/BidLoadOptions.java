// Stand-in for the ads SDK's load options of a bid.
package unnamed;

public class BidLoadOptions extends AdLoadOptions {
    public String bidResponse;
}
