// Stand-in for the ads SDK's native-ad options (their orientation).
package unnamed;

public class OrientationConfig {
    public int orientation;
}
