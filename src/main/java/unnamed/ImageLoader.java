/*
 * A process-wide singleton, created on first use. It holds a bitmap pool, a connectivity monitor
 * provider and shared LoaderContext defaults. Request managers register in a locked list so
 * removeFromManagers can find the one tracking a target. with() lazily builds one application
 * manager, whose lifecycle starts it at once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's image loader: {@code ImageLoader.with(context).loadInteger(id).into(imageView)}. It holds
 * what its RequestManagers share and knows every manager, so a target can be cleared by whichever owns it.
 */
public class ImageLoader {
    /**
     * Set only in get(), under the class lock.
     */
    public static ImageLoader instance;

    /** Makes a new bitmap for each get() and recycles each bitmap put back. */
    public final BitmapPool bitmapPool = new BitmapPool() {
        @Override
        public Bitmap get(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void put(Bitmap bitmap) {
            bitmap.recycle();
        }
    };
    public final ConnectivityMonitorProvider connectivityMonitorProvider = new ConnectivityMonitorFactory();
    public final LoaderContext loaderContext = new LoaderContext();
    public final List<RequestManager> managers = new ArrayList<>();
    public RequestManager applicationManager;

    /**
     * Synchronized on the class, so concurrent first calls create one instance. The context is not
     * used.
     */
    public static synchronized ImageLoader get(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** The RequestManager for the application's lifetime: it starts at once and is never stopped. */
    public static RequestManager with(Context context) {
        ImageLoader loader = get(context);
        // Locking the loader lets two threads not each build an application manager.
        synchronized (loader) {
            if (loader.applicationManager == null) {
                // The application context keeps the manager from holding an Activity.
                loader.applicationManager = new RequestManager(loader, new ApplicationLifecycle(),
                        new RequestManagerTreeNode() {
                        }, context.getApplicationContext());
            }
            return loader.applicationManager;
        }
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    public ConnectivityMonitorProvider getConnectivityMonitorProvider() {
        return connectivityMonitorProvider;
    }

    public LoaderContext getLoaderContext() {
        return loaderContext;
    }

    public void registerRequestManager(RequestManager requestManager) {
        // The list is guarded by its own lock, which removeFromManagers also takes while
        // iterating.
        synchronized (managers) {
            managers.add(requestManager);
        }
    }

    public void unregisterRequestManager(RequestManager requestManager) {
        synchronized (managers) {
            managers.remove(requestManager);
        }
    }

    /** Clears the target's request in the manager that owns it; false if none does. */
    public boolean removeFromManagers(Target<?> target) {
        synchronized (managers) {
            for (RequestManager requestManager : managers) {
                // Stops at the first manager that reports it owned the target.
                if (requestManager.untrackOrDelete(target)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What every request shares: the default options and how resources are shown. */
    public static final class LoaderContext {
        public final RequestOptions defaultRequestOptions = new RequestOptions();

        public RequestOptions getDefaultRequestOptions() {
            return defaultRequestOptions;
        }

        public <T> TranscodeOptions<?, T> getTranscodeOptions(Class<T> transcodeClass) {
            // A new TranscodeOptions is built for every call, whatever the class passed in.
            return new TranscodeOptions<Object, T>();
        }
    }

    /** The application's lifecycle: started from the first listener on, never stopped. */
    public static final class ApplicationLifecycle implements Lifecycle {
        @Override
        public void addListener(LifecycleListener listener) {
            // No listener list is kept, so each listener is started when it is added and never
            // gets onStop or onDestroy.
            listener.onStart();
        }

        @Override
        public void removeListener(LifecycleListener listener) {
        }
    }
}
