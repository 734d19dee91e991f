/*
 * Concrete subclass that adds nothing to BaseValueCache.
 */
package unnamed;

public class ValueCache<V, C> extends BaseValueCache<V, C> {
}
