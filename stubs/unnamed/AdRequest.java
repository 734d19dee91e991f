// Stand-in for the ads SDK's ad request.
package unnamed;

public class AdRequest {
    public Object deviceOptions;
}
