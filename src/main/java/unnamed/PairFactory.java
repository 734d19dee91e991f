/*
 * Pool factory that builds a fresh PooledPair from the holder's first and second values, read
 * again on every create call.
 */
package unnamed;

public class PairFactory implements FactoryPools.Factory<PooledPair<?>> {
    public final PairUtils.PairHolder source;

    public PairFactory(PairUtils.PairHolder source) {
        this.source = source;
    }

    @Override
    public PooledPair<?> create() {
        PairUtils.PairHolder holder = this.source;
        return new PooledPair(holder.first, holder.second);
    }
}
