// Stand-in for the ads SDK's ad load callback.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public interface AdLoadCallback<T> extends FutureCallback<T> {
}
