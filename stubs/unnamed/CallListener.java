// Stand-in for a Play services call listener.
package unnamed;

public interface CallListener {
    void onEvent(CallStatus status, Object context);
}
