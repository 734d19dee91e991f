/*
 * Narrows Guava's FutureCallback to one named type and adds no methods.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public interface SignalsCallback<V> extends FutureCallback<V> {
}
