/*
 * Keeps two untyped values fixed after construction; either may be null.
 */
package unnamed;

/** The pooled object that PairFactory builds from its holder's two values. */
public class PooledPair<R> {
    public final Object first;
    public final Object second;

    public PooledPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
