/*
 * Single-method supplier: get returns a value of type T on demand.
 */
package unnamed;

public interface DaggerProvider<T> { T get(); }
