/*
 * Holds a Handler bound to the main thread's Looper, so posted work runs on the UI thread,
 * together with references to the engine, bitmap pool and memory cache.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadDispatcher {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Engine engine;

    public final BitmapPool bitmapPool;

    public final MemoryCache memoryCache;


    public  MainThreadDispatcher(Engine engine, BitmapPool bitmapPool, MemoryCache memoryCache) {
        this.engine = engine;
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
    }

}
