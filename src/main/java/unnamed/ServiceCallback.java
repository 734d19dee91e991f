/*
 * Binder callback interface through which a service reports bytes, int arrays, progress, error
 * codes, a status with a message and an optional extra, or completion.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onBytes(byte[] responseBytes);

    void onError(int errorCode);

    void onFinish();

    void onInts(int[] responseInts);

    void onProgress(int progress);

    void onResult(RemoteObject responseStatus, String responseMessage);

    void onResultWithExtra(RemoteObject responseStatus, String responseMessage, String extra);
}
