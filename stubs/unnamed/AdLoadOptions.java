// Stand-in for the ads SDK's ad load options.
package unnamed;

public class AdLoadOptions {
}
