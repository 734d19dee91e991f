/*
 * Marker subtype of DaggerProvider that adds no methods of its own.
 */
package unnamed;

public interface DaggerFactory<T> extends DaggerProvider<T> {}
