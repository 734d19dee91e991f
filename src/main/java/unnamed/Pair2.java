package unnamed;

/** The pooled object that PairFactory builds from its holder's two values. */
public class Pair2<R> {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
