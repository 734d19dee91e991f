// Stand-in for a Play services batch of pending calls (keeps each call's status and result).
package unnamed;

public class PendingCall {
    public final CallStatus[] statuses;
    public final Object[] results;

    public PendingCall(int count) {
        statuses = new CallStatus[count];
        results = new Object[count];
    }

    public static void dispatch(PendingCall call, int index, CallStatus status, Object result) {
        call.statuses[index] = status;
        call.results[index] = result;
    }
}
