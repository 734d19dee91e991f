/*
 * Holds a public recycled flag that setRecycled simply overwrites.
 */
package unnamed;

/** Knows whether its pooled object is back in the pool. */
public class StateVerifier {
	public boolean recycled;

	public void setRecycled(boolean isRecycled) {
		this.recycled = isRecycled;
	}
}
