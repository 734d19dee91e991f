/*
 * A synchronous Request. begin() puts the model into the target's ImageView straight away, as a
 * resource id or a file path, and clear() or pause() empties the view. Status records how far it
 * got.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * Shows a resource id or an image file's path in its target's view, at once on the main thread.
 * Clearing it empties the view.
 */
public class LoadRequest implements Request {
    /**
     * begin goes from PENDING to RUNNING to COMPLETE, pause leads to PAUSED, and clear leads to
     * CLEARED.
     */
    public enum Status { PENDING, RUNNING, COMPLETE, PAUSED, CLEARED }

    public Object model;
    public final ImageViewTarget<?> target;
    public Status status = Status.PENDING;

    public LoadRequest(Object model, ImageViewTarget<?> target) {
        this.model = model;
        this.target = target;
    }

    @Override
    public void begin() {
        // RUNNING is replaced before begin returns, so isRunning() is true only while begin() is
        // executing.
        status = Status.RUNNING;
        // Any non-Integer model is cast to String, so other types throw ClassCastException. After
        // recycle() the model is null, and new File(null) throws NullPointerException.
        if (model instanceof Integer) {
            target.view.setImageResource((Integer) model);
        } else {
            target.view.setImageURI(Uri.fromFile(new File((String) model)));
        }
        status = Status.COMPLETE;
    }

    @Override
    public void pause() {
        // The status ends as PAUSED, not CLEARED, so a later clear() will empty the view again.
        clear();
        status = Status.PAUSED;
    }

    @Override
    public void clear() {
        // The guard makes repeated clears do nothing.
        if (status != Status.CLEARED) {
            target.view.setImageDrawable(null);
            status = Status.CLEARED;
        }
    }

    @Override
    public void recycle() {
        // Status and target are left as they were.
        model = null;
    }

    @Override
    public boolean isRunning() {
        return status == Status.RUNNING;
    }

    @Override
    public boolean isComplete() {
        return status == Status.COMPLETE;
    }

    @Override
    public boolean isCancelled() {
        // Only a cleared request counts as cancelled. A paused one does not.
        return status == Status.CLEARED;
    }
}
