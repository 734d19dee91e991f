// Stand-in for a Play services call result.
package unnamed;

public interface CallResult {
}
