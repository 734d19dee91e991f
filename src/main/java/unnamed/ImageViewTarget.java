/*
 * A Target bound to one ImageView. It stores the request in the view's tag and starts or stops
 * animated drawables as the lifecycle moves.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads into an ImageView. The view keeps the request in its tag, so a later load into the same
 * view (a rebound list row) finds and clears it. Targets of one view are equal.
 */
public class ImageViewTarget<T> implements Target<T> {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public Request getRequest() {
        Object tag = view.getTag();
        // If other code put a non-Request tag on the view, this returns null and the view counts
        // as having no request.
        return tag instanceof Request ? (Request) tag : null;
    }

    @Override
    public void setRequest(Request request) {
        // Overwrites any tag the view already had.
        view.setTag(request);
    }

    @Override
    public void onStart() {
        Drawable drawable = view.getDrawable();
        // Only animated drawables react. Static drawables and a null drawable are left alone.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void onStop() {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean equals(Object o) {
        // Compares the views by identity. hashCode uses the same view, so equal targets hash
        // alike.
        return o instanceof ImageViewTarget && ((ImageViewTarget<?>) o).view == view;
    }

    @Override
    public int hashCode() {
        return view.hashCode();
    }
}
