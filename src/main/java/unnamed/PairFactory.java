package unnamed;

public class PairFactory implements FactoryPools.Factory<Pair2<?>> {
    public final PairUtils.PairHolder source;

    public PairFactory(PairUtils.PairHolder source) {
        this.source = source;
    }

    @Override
    public Pair2<?> create() {
        PairUtils.PairHolder holder = this.source;
        return new Pair2(holder.first, holder.second);
    }
}
