/*
 * A generic class with two type parameters and no members.
 */
package unnamed;

public class BaseValueCache<V, C> {
}
