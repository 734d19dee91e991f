/*
 * An empty marker interface; implementing classes gain no methods from it.
 */
package unnamed;

public interface StateValue {
}
