/*
 * Callback that receives a single boolean result through onResult.
 */
package unnamed;

public interface BooleanResultCallback {
	void onResult(boolean value);
}
