/*
 * Asynchronous call that turns an input into a ListenableFuture of the output; invoke may also
 * throw the listed checked exceptions before it returns.
 */
package unnamed;

import android.os.RemoteException;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

import org.json.JSONException;

public interface Invoker<I, O> {
    ListenableFuture<O> invoke(I input) throws RemoteException, IOException, JSONException, ServiceException, ApiException, NetworkException, AuthException, TaskFailure, TaskException;
}
