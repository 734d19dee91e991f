/*
 * Callback that treats its argument as a Consumer and passes it the source future's payload and
 * argument; any other argument type throws ClassCastException.
 */
package unnamed;

public final class ValueConsumerAdapter implements Callback {
    public final TracedFuture source;

    public ValueConsumerAdapter(TracedFuture source) {
        this.source = source;
    }

    @Override
    public final void accept(Object t) {
        TracedFuture task = this.source;
        ((Consumer) t).consume((Payload) task.getPayload(), task.getArgument());
    }
}
