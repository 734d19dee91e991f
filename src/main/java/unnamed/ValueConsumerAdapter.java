package unnamed;

public final class ValueConsumerAdapter implements Callback {
    public final ValueHolder source;

    public ValueConsumerAdapter(ValueHolder source) {
        this.source = source;
    }

    @Override
    public final void accept(Object t) {
        ValueHolder holder = this.source;
        ((Consumer) t).consume((Payload) holder.getPayload(), holder.getArgument());
    }
}
