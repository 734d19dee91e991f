package unnamed;

import android.os.IBinder;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

/**
 * Loads a media item for a registered callback.
 */
public class MediaItemResultTask implements Runnable {
    public final MediaBrowserServiceCompat.ServiceBinderImpl serviceImpl;
    public final MediaBrowserServiceCompat.ServiceCallbacks callback;
    public final String mediaId;
    public final ItemResultReceiver option;

    public MediaItemResultTask(MediaBrowserServiceCompat.ServiceBinderImpl serviceImpl, MediaBrowserServiceCompat.ServiceCallbacks callback, String mediaId, ItemResultReceiver option) {
        this.serviceImpl = serviceImpl;
        this.callback = callback;
        this.mediaId = mediaId;
        this.option = option;
    }

    @Override
    public void run() {
        // The connection is looked up when the task runs, not when it is posted. The client may
        // have disconnected in between.
        IBinder token = callback.asBinder();
        // Get the corresponding ConnectionRecord from the token
        MediaBrowserServiceCompat.ConnectionRecord connection = serviceImpl.this$0.mConnections.get(token);
        // An unknown token means the callback is not registered, so nothing is loaded and only a
        // warning is logged.
        if (connection == null) {
            Log.w("MBServiceCompat", "getMediaItem for callback that isn't registered id=" + mediaId);
            return;
        }
        serviceImpl.this$0.performLoadItem(mediaId, connection, option);
    }
}
