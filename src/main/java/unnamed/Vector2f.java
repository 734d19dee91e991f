/*
 * Immutable pair of float offsets, set once in the constructor from x and y.
 */
package unnamed;

public class Vector2f {

	public final float offsetX, offsetY;

	public Vector2f(float x, float y) {
		offsetX = x;
		offsetY = y;
	}
}
