/*
 * Holds a mutable two-field container whose fields start null.
 */
package unnamed;

public class PairUtils {
    /** The two values each PooledPair is built from. */
    public static class PairHolder {
        public Object first;
        public Object second;
    }
}
