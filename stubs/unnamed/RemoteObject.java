// Stand-in for Play services' IObjectWrapper.
package unnamed;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
