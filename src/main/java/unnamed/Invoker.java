package unnamed;

import android.os.RemoteException;

import java.io.IOException;

import org.json.JSONException;

public interface Invoker<I, O> {
    JsonObject<O> invoke(I i) throws RemoteException, IOException, JSONException, ServiceException, ApiException, NetworkException, AuthException, TaskFailure, TaskException;
}
