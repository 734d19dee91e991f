/*
 * A fluent builder. The constructor starts from the RequestManager's default options, apply()
 * replaces them wholesale, and each load method overwrites one shared model field, so the last
 * call wins. into() wraps the view in an ImageViewTarget, clears what was last loaded into it,
 * creates a LoadRequest for the model, links the two, and registers them with the manager.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** Collects what to load and with which options, then loads it into a view. */
public class RequestBuilder<T> {
    public final ImageLoader imageLoader;
    public final RequestManager requestManager;
    public final Class<T> transcodeClass;
    public final Context context;
    public RequestOptions requestOptions;
    public Object model;

    public RequestBuilder(ImageLoader imageLoader, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.imageLoader = imageLoader;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        this.requestOptions = requestManager.getDefaultRequestOptions();
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        // Replaces the options rather than merging them, so options set earlier are dropped.
        this.requestOptions = options;
        return this;
    }

    /** Loads a drawable or raw resource (a GIF animates in a GifImageView). */
    public RequestBuilder<T> loadResourceId(Integer resourceId) {
        this.model = resourceId;
        return this;
    }

    /** Loads an image file. */
    public RequestBuilder<T> loadPath(String path) {
        this.model = path;
        return this;
    }

    /**
     * Clears what this loader last loaded into the view, then loads the model into it through the
     * RequestManager, which tracks the request for its lifecycle. Main thread only.
     */
    public Target<T> into(ImageView view) {
        // Throws IllegalArgumentException off the main thread before any target or request exists.
        SetSnapshots.assertMainThread();
        ImageViewTarget<T> target = new ImageViewTarget<>(view);
        requestManager.clearTarget(target);
        // Takes the model as it stands now; a later load call does not change this request.
        Request request = new LoadRequest(model, target);
        target.setRequest(request);
        requestManager.trackTarget(target, request);
        return target;
    }
}
