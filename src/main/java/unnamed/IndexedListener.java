/*
 * Forwards each event to PendingCall.dispatch with the call and the fixed index given at
 * construction, so dispatch can tell which index the event belongs to.
 */
package unnamed;

public final class IndexedListener implements CallListener {
    public final int index;
    public final PendingCall call;

    public IndexedListener(PendingCall call, int index) {
        this.call = call;
        this.index = index;
    }

    @Override
    public final void onEvent(CallStatus status, Object context) {
        PendingCall.dispatch(this.call, this.index, status, context);
    }
}
