/*
 * Binder interface whose calls each take a RemoteObject handle, a string key and a boolean or int
 * value. The int variants return a RemoteObject and the boolean ones return an int. Every call,
 * including getVersion, may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteStore extends IInterface {
    int addBoolean(RemoteObject storeHandle, String key, boolean value) throws RemoteException;

    RemoteObject addInt(RemoteObject storeHandle, String key, int value) throws RemoteException;

    int getVersion() throws RemoteException;

    int removeBoolean(RemoteObject storeHandle, String key, boolean value) throws RemoteException;

    RemoteObject removeInt(RemoteObject storeHandle, String key, int value) throws RemoteException;
}
