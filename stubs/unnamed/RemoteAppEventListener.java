// Stand-in for the ads SDK's binder app-event listener.
package unnamed;

import android.os.RemoteException;

public interface RemoteAppEventListener {
    void onAppEvent(String name, String info) throws RemoteException;
}
