package unnamed;

public class PairUtils {
    /** The two values each Pair2 is built from. */
    public static class PairHolder {
        public Object first;
        public Object second;
    }
}
