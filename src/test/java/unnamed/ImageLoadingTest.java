/*
 * Robolectric tests for the image loading stack: the request tracker, loading into an ImageView,
 * the manager's lifecycle, connectivity monitor creation, decoding with downsampling, the encode
 * filter and drawable transformations. FakeRequest records every lifecycle call as one letter, so
 * a whole call sequence can be asserted as a single string.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;

import com.luongvu.livemessage.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * b is begin, p is pause, c is clear and r is recycle. begin and pause toggle `running`, and
     * the test sets `complete` itself.
     */
    static class FakeRequest implements Request {
        String log = "";
        boolean running, complete;

        public void begin() { log += "b"; running = true; }
        public void pause() { log += "p"; running = false; }
        public void clear() { log += "c"; }
        public void recycle() { log += "r"; }
        public boolean isRunning() { return running; }
        public boolean isComplete() { return complete; }
        public boolean isCancelled() { return false; }
    }

    @Test
    public void trackerRunsPausesResumesRestartsRemovesAndClears() {
        RequestTracker tracker = new RequestTracker();
        FakeRequest a = new FakeRequest(), b = new FakeRequest();
        // a begins at once. After pauseAllRequests, b is queued without being started, and both
        // end up in pendingRequests.
        tracker.runRequest(a);
        tracker.pauseAllRequests();
        tracker.runRequest(b);
        assertEquals("bp", a.log);
        assertEquals(Arrays.asList(a, b), tracker.pendingRequests);
        // Resuming begins a again and begins b for the first time.
        tracker.resumeRequests();
        assertEquals("bpb", a.log);
        assertEquals("b", b.log);
        b.complete = true;
        // Restarting pauses and begins again only requests that are not complete. b is complete,
        // so it is left alone.
        tracker.restartRequests();
        assertEquals("bpbpb", a.log);
        assertEquals("b", b.log);
        // Removal succeeds only once and clears and recycles a. clearAll then clears b without
        // recycling it.
        assertTrue(tracker.removeRequest(a));
        assertFalse(tracker.removeRequest(a));
        tracker.clearAll();
        assertEquals("bpbpbcr", a.log);
        assertEquals("bc", b.log);
        assertTrue(tracker.requests.isEmpty());
    }

    @Test
    public void loadsAResourceIntoAViewAndClearsTheOldLoad() {
        ImageView view = new ImageView(app);
        RequestManager manager = ImageLoader.with(app);
        // In the test environment the raw resource loads synchronously, so the drawable is set at
        // once and the request is stored as the view's tag.
        manager.loadInteger(R.raw.livemessage).into(view);
        assertNotNull(view.getDrawable());
        Request first = (Request) view.getTag();
        assertTrue(first.isComplete());
        // Loading again into the same view cancels the earlier request.
        manager.loadInteger(R.raw.livemessage).into(view);
        assertTrue(first.isCancelled());
        // Clearing the target removes the drawable and stops tracking the target.
        manager.clearTarget(new ImageViewTarget<>(view));
        assertNull(view.getDrawable());
        assertTrue(manager.targetTracker.getAll().isEmpty());
    }

    @Test
    public void managerFollowsItsLifecycleAndDropsRequestsOnDestroy() {
        List<LifecycleListener> listeners = new ArrayList<>();
        Lifecycle lifecycle = new Lifecycle() {
            public void addListener(LifecycleListener listener) { listeners.add(listener); }
            public void removeListener(LifecycleListener listener) { listeners.remove(listener); }
        };
        // Building the manager registers two listeners on the lifecycle.
        RequestManager manager = new RequestManager(ImageLoader.get(app), lifecycle, new RequestManagerTreeNode() {
        }, app);
        assertEquals(2, listeners.size());
        ImageView view = new ImageView(app);
        ImageViewTarget<Drawable> target = new ImageViewTarget<>(view);
        FakeRequest request = new FakeRequest();
        target.setRequest(request);
        // Tracking begins the request (b), onStop pauses it (p), onStart begins it again (b), and
        // onDestroy clears and recycles it (cr). onDestroy also drops the view tag and the
        // listeners and unregisters the manager from ImageLoader.
        manager.trackTarget(target, request);
        manager.onStop();
        manager.onStart();
        manager.onDestroy();
        assertEquals("bpbcr", request.log);
        assertNull(view.getTag());
        assertTrue(listeners.isEmpty());
        assertFalse(ImageLoader.get(app).managers.contains(manager));
    }

    @Test
    public void connectivityMonitorOnlyWithThePermission() {
        List<Boolean> changes = new ArrayList<>();
        // Without the permission, the factory returns a NullConnectivityMonitor.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertTrue(new ConnectivityMonitorFactory().create(app, changes::add) instanceof NullConnectivityMonitor);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityMonitor monitor = new ConnectivityMonitorFactory().create(app, changes::add);
        monitor.onStart();
        // Sets a null active network and sends the broadcast. Idling the main looper delivers it,
        // and the listener receives false.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false), changes);
    }

    @Test
    public void decodesFiltersAndTransforms() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 16x16 PNG decoded with an 8x8 target comes out 8 pixels wide.
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Bitmap decoded = new ByteBufferBitmapDecoder(new Downsampler())
                .decode(ByteBuffer.wrap(png.toByteArray()), 8, 8, new EncodeOptions()).get();
        assertEquals(8, decoded.getWidth());

        File file = new File("f");
        // The filter passes its data and the file to the encoder and returns the encoder's
        // boolean.
        assertTrue(new DataEncodeFilter<>((data, f, options) -> data.equals("d") && f == file, "d", null).accept(file));
        assertFalse(new DataEncodeFilter<>((data, f, options) -> false, "d", null).accept(file));

        Resource<Drawable> input = resource(new BitmapDrawable(app.getResources(), decoded));
        // When the bitmap transformation returns its input unchanged, the original drawable
        // resource comes back.
        assertSame(input, new DrawableTransformation(transformation(null), true).transform(app, input, 8, 8));
        Bitmap small = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // A different bitmap is wrapped in a new BitmapDrawable.
        Drawable output = new DrawableTransformation(transformation(small), true).transform(app, input, 8, 8).get();
        assertSame(small, ((BitmapDrawable) output).getBitmap());
        // A ColorDrawable has no intrinsic size. With the flag false it is returned unchanged;
        // with the flag true, the same input throws IllegalArgumentException.
        Resource<Drawable> sizeless = resource(new ColorDrawable());
        assertSame(sizeless, new DrawableTransformation(transformation(small), false).transform(app, sizeless, 0, 0));
        assertThrows(IllegalArgumentException.class,
                () -> new DrawableTransformation(transformation(small), true).transform(app, sizeless, 0, 0));
    }

    private static <T> Resource<T> resource(T value) {
        return new Resource<T>() {
            public T get() { return value; }
            public void recycle() { }
        };
    }

    /**
     * Returns the input resource when `result` is null, and otherwise wraps `result`.
     */
    private static Transformation<Bitmap> transformation(Bitmap result) {
        return new Transformation<Bitmap>() {
            public Resource<Bitmap> transform(android.content.Context c, Resource<Bitmap> r, int w, int h) {
                return result == null ? r : new BitmapResource(result, null);
            }
            public void updateDigest(MessageDigest digest) { }
        };
    }
}
