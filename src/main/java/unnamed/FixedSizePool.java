/*
 * Adds nothing to Pools.SimplePool; a release beyond maxPoolSize is dropped.
 */
package unnamed;

import androidx.core.util.Pools;

/** A pool of at most the given number of instances, for use on one thread. */
public class FixedSizePool<T> extends Pools.SimplePool<T> {
	public FixedSizePool(int maxPoolSize) {
		super(maxPoolSize);
	}
}
