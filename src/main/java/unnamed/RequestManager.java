/*
 * Manages image requests for one lifecycle. It tracks targets and their requests, resumes them on
 * start, pauses them on stop, restarts them when connectivity returns, and clears everything on
 * destroy. Request builders come from as, asBitmap, asDrawable and the load methods, and carry the
 * ImageLoader, this manager and the context. The constructor registers the manager with the
 * lifecycle, attaches a connectivity monitor, takes the loader's default options and registers
 * with the ImageLoader. Target clearing runs on the main thread; calls from other threads are
 * posted to mainHandler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import pl.droidsonroids.gif.GifDrawable;

public class RequestManager implements LifecycleListener, ModelTypes<RequestBuilder<Drawable>> {
    public static final RequestOptions DECODE_BITMAP_OPTIONS;
    public static final RequestOptions DECODE_GIF_OPTIONS;
    public static final RequestOptions DEFAULT_REQUEST_OPTIONS;
    public final TargetTracker targetTracker = new TargetTracker();
    /**
     * Posted when the manager is built off the main thread. It is kept as a field so onDestroy can
     * remove it if it has not run yet.
     */
    public final Runnable addSelfToLifecycle = new LifecycleAttacher(this);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ImageLoader imageLoader;
    public final RequestTracker requestTracker;
    public final RequestManagerTreeNode treeNode;
    public final Lifecycle lifecycle;
    public final ConnectivityMonitor connectivityMonitor;
    public final Context context;
    /**
     * Replaced only through applyRequestOptions.
     */
    public RequestOptions requestOptions;

    static {
        // Each shared option set is built once here. The bitmap and GIF sets are locked before
        // publication.
        RequestOptions bitmapOptions = RequestOptions.decodeTypeOf(Bitmap.class);
        bitmapOptions.lock();
        DECODE_BITMAP_OPTIONS = bitmapOptions;
        RequestOptions gifOptions = RequestOptions.decodeTypeOf(GifDrawable.class);
        gifOptions.lock();
        DECODE_GIF_OPTIONS = gifOptions;
        DEFAULT_REQUEST_OPTIONS = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).priority(Priority.LOW).skipMemoryCache(true);
    }


    public RequestManager(ImageLoader imageLoader, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Uses a new RequestTracker and the loader's own connectivity monitor provider.
        this(imageLoader, lifecycle, treeNode, new RequestTracker(), imageLoader.getConnectivityMonitorProvider(), context);
    }

    public RequestManager(ImageLoader imageLoader, Lifecycle lifecycle, RequestManagerTreeNode treeNode, RequestTracker requestTracker, ConnectivityMonitorProvider connectivityMonitorFactory, Context context) {
        this.imageLoader = imageLoader;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.context = context;


        // Gets the application context and a listener that restarts this manager's tracked
        // requests on reconnection.
        this.connectivityMonitor = connectivityMonitorFactory.create(context.getApplicationContext(), new ConnectivityListener(requestTracker));


        // Registration with the lifecycle is posted to the main looper from a background thread.
        // The connectivity monitor below is added directly from either thread.
        if (SetSnapshots.isOnBackgroundThread()) {
            mainHandler.post(addSelfToLifecycle);
        } else {
            lifecycle.addListener(this);
        }
        lifecycle.addListener(connectivityMonitor);


        applyRequestOptions(imageLoader.getLoaderContext().getDefaultRequestOptions());

        // Done last, after every field is set.
        imageLoader.registerRequestManager(this);


    }

    public RequestBuilder<Bitmap> asBitmap() {
        RequestBuilder<Bitmap> builder = as(Bitmap.class);
        // The shared locked bitmap options are applied to the new builder.
        builder.apply(DECODE_BITMAP_OPTIONS);
        return builder;
    }

    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(imageLoader, this, resourceClass, context);
    }


    public RequestBuilder<Drawable> loadInteger(Integer integer) {
        RequestBuilder<Drawable> builder = asDrawable();
        builder.loadResourceId(integer);
        return builder;
    }

    public RequestBuilder<Drawable> loadString(String string) {
        RequestBuilder<Drawable> builder = asDrawable();
        builder.loadPath(string);
        return builder;
    }


    public void applyRequestOptions(RequestOptions requestOptions) {
        // The manager stores a clone with autoClone applied, not the caller's instance.
        RequestOptions options = requestOptions.clone();
        options.autoClone();
        this.requestOptions = options;
    }

    public void clearTarget(Target<?> target) {
        // A null target is ignored.
        if (target == null) {
            return;
        }

        if (SetSnapshots.isOnMainThread()) {
            clearAndRemove(target);
        } else {
            // Off the main thread, the clear is deferred to the main looper through a
            // ClearTargetRunnable.
            mainHandler.post(new ClearTargetRunnable(this, target));
        }
    }

    public void trackTarget(Target<?> target, Request request) {
        // The target is recorded first so that lifecycle callbacks reach it, then the request is
        // started through the tracker.
        targetTracker.track(target);
        requestTracker.runRequest(request);
    }


    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public <T> TranscodeOptions<?, T> getTranscoder(Class<T> transcodeClass) {
        return imageLoader.getLoaderContext().getTranscodeOptions(transcodeClass);
    }

    /**
     * Returns true when the target has no request or this tracker removed it. In that case the
     * target is untracked and detached. A false result means this tracker did not hold the
     * request.
     */
    public boolean untrackOrDelete(Target<?> target) {
        Request request = target.getRequest();
        if (request == null) {
            return true;
        }

        if (requestTracker.removeRequest(request)) {
            targetTracker.untrack(target);
            target.setRequest(null);
            return true;
        } else {
            return false;
        }
    }

    public RequestOptions getDefaultRequestOptions() {
        return requestOptions;
    }


    public final void clearAndRemove(final Target<?> target) {
        boolean isOwnedByUs = untrackOrDelete(target);

        // A request is cleared here only if this manager does not own it, no other manager removed
        // it, and it still exists. The target is detached before the request is cleared.
        if (!isOwnedByUs && !imageLoader.removeFromManagers(target) && target.getRequest() != null) {
            Request request = target.getRequest();
            target.setRequest(null);
            request.clear();
        }
    }

    public void pauseRequests() {
        // Must be called on the main thread, as asserted here.
        SetSnapshots.assertMainThread();
        requestTracker.pauseAllRequests();
    }

    public void resumeRequests() {
        SetSnapshots.assertMainThread();
        requestTracker.resumeRequests();
    }


    @Override
    public void onStart() {
        resumeRequests();
        targetTracker.onStart();
    }


    @Override
    public void onStop() {
        pauseRequests();
        targetTracker.onStop();
    }

    @Override
    public void onDestroy() {
        // Targets are told about destruction first, then each is cleared; off the main thread this
        // clearing is posted. Only after that is the tracking emptied.
        targetTracker.onDestroy();
        for (Target<?> target : targetTracker.getAll()) {
            clearTarget(target);
        }
        targetTracker.clear();


        requestTracker.clearAll();
        lifecycle.removeListener(this);
        lifecycle.removeListener(connectivityMonitor);
        // Drops a registration post that has not run yet, so a destroyed manager is not added to
        // the lifecycle afterwards.
        mainHandler.removeCallbacks(addSelfToLifecycle);
        imageLoader.unregisterRequestManager(this);
    }


    @Override
    public String toString() {
        return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
    }


    /**
     * Reacts only when the connection returns; a loss of connection is ignored.
     */
    private static class ConnectivityListener implements ConnectivityMonitor.Listener {
        public final RequestTracker requestTracker;

        public ConnectivityListener(RequestTracker requestTracker) {
            this.requestTracker = requestTracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            if (isConnected) {
                requestTracker.restartRequests();
            }
        }
    }
}
