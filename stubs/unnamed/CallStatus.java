// Stand-in for a Play services call status.
package unnamed;

public class CallStatus {
}
