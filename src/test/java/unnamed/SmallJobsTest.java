/*
 * Robolectric tests that each drive one small app helper with hand-built inputs and check its
 * output, often by appending to the shared log StringBuilder and comparing the whole string. The
 * Delegates inner class implements four listener interfaces at once and records every call in that
 * log, so one instance can fill each delegate slot LifecycleCallbacks takes. JUnit makes a fresh
 * test instance per method, so log entries never carry over between tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.*;
import android.net.Uri;
import android.os.*;

import androidx.core.provider.FontsContractCompat;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SmallJobsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final StringBuilder log = new StringBuilder();

	/**
	 * Each method appends its own name plus a trailing space, so the final log reads in exactly
	 * the order the dispatcher made the calls.
	 */
	class Delegates implements PreviewPresenter, FragmentDelegate, MediaControllerCallbacks, LoadEventListener {
		public void onPreviewStarted() { log.append("start "); }
		public void onPreviewEnded() { log.append("end "); }
		public void onResume() { log.append("resume "); }
		public void onSessionEvent(SessionEvent event) { log.append("event "); }
		public void onDestroyView() { log.append("destroy "); }
		public void onDetach() { log.append("detach "); }
		public void onPreviewStopped() { log.append("stop "); }
	}

	@Test
	public void lifecycleCallbacksRouteEachEventToItsDelegate() {
		Delegates d = new Delegates();
		// The first constructor argument is null and the other four slots share one Delegates, so
		// every routed event lands in the same log.
		LifecycleCallbacks callbacks = new LifecycleCallbacks(null, d, d, d, d);
		callbacks.onStart(null);
		callbacks.onResume(null);
		callbacks.onSessionEvent(null, null);
		callbacks.onPreviewStarted(null);
		callbacks.onPreviewStopped(null);
		callbacks.onPreviewEnded(null);
		callbacks.onDestroyView(null);
		callbacks.onDetach(null);
		// The expected string follows the call order above but has no entry for onStart, so that
		// call must reach no delegate method that logs.
		assertEquals("resume event start stop end destroy detach ", log.toString());
	}

	@Test
	public void fontRequestBuilderFillsFontInfo() throws Exception {
		// Every field is fixed so it can be traced into FontInfo: the FONT_TOKEN query value 12
		// comes out as emojiVersion, while "en" is not supplied by the request at all and must
		// come from the builder itself.
		FontRequest request = new FontRequest() {
			public Map<Key, String> getQueryMap() { return Collections.singletonMap(Key.FONT_TOKEN, "12"); }
			public String getRequestId() { return "id"; }
			public String getRequestString() { return "q"; }
			public Boolean isEmojiCompat() { return true; }
			public String getSystemFallback() { return "fb"; }
			public String getSystemCertificate() { return "c"; }
		};
		FontInfo info = new FontRequestBuilder(context, request, "a", "p").createFontInfo();
		assertEquals("id q true 12 en fb c a p", String.join(" ", info.requestId,
				info.requestString, String.valueOf(info.isEmojiCompat), info.emojiVersion, info.systemLanguage,
				info.systemFallback, info.systemCertificate, info.authority, info.packageName));
		// Thirty-six characters is the length of a UUID in its hyphenated string form.
		assertEquals(36, info.traceId.length());

		// A content URI with no provider behind it, so the font cannot be opened and
		// createFromFontInfo is expected to give null rather than throw.
		FontsContractCompat.FontInfo missing = new FontsContractCompat.FontInfo(
				Uri.parse("content://none/font"), 0, 400, false, 0);
		assertNull(new TypefaceCompatApi29Impl().createFromFontInfo(context, null,
				new FontsContractCompat.FontInfo[]{missing}, 0));
	}

	/**
	 * Native graphics mode makes Robolectric run real bitmap code, so setPixel, cropping and
	 * padding actually move pixel data.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void bitmapCropperCutsAndPads() {
		Bitmap source = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		source.setPixel(2, 3, Color.RED);
		CropParams params = new CropParams();
		params.left = 2;
		params.top = 3;
		params.width = 4;
		params.height = 2;
		// The red pixel at (2, 3) is the crop's top-left corner, so it must appear at (0, 0) of
		// the 4x2 result.
		Bitmap cut = BitmapCropper.cropBitmap(source, params);
		assertEquals("4x2 " + Color.RED, cut.getWidth() + "x" + cut.getHeight() + " " + cut.getPixel(0, 0));
		params.padToSquare = true;
		params.horizontalPadding = 1;
		params.verticalPadding = 2;
		params.backgroundColor = Color.BLUE;
		// Padding gives a width of 4 + 2 * 1 = 6 and a height of 2 + 2 * 2 = 6, so the red pixel
		// shifts to (1, 2) and the corner (0, 0) shows the blue background.
		Bitmap square = BitmapCropper.cropBitmap(source, params);
		assertEquals("6x6 " + Color.RED + " " + Color.BLUE, square.getWidth() + "x" + square.getHeight() + " "
				+ square.getPixel(1, 2) + " " + square.getPixel(0, 0));
	}

	@Test
	public void smallHelpersDoTheirJobs() {
		Binder binder = new Binder();
		// The set keeping one element requires two wrappers of the same binder to be equal with
		// equal hash codes; wrappers of different binders must differ.
		assertEquals(1, new HashSet<>(Arrays.asList(new BinderWrapper(binder), new BinderWrapper(binder))).size());
		assertNotEquals(new BinderWrapper(binder), new BinderWrapper(new Binder()));

		DispatchHandler handler = new DispatchHandler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				log.append("handled ").append(msg.what);
			}
		};
		// The message is only queued here; idling the paused main looper runs handleMessage before
		// the assertion.
		handler.sendEmptyMessage(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("handled 5", log.toString());

		PrefixFilenameFilter filter = new PrefixFilenameFilter("own_");
		// Besides the prefix passed in, the filter also accepts names starting with
		// FilePrefixes.getPrefix().
		assertTrue(filter.accept(null, "own_a") && filter.accept(null, FilePrefixes.getPrefix() + "b"));
		assertFalse(filter.accept(null, "other"));

		// A holder that reports position 4 and holds item "x"; the click listener is expected to
		// hand both to the callback, logging " clicked 4x" after the earlier "handled 5".
		ItemAdapter.ItemHolder holder = new ItemAdapter.ItemHolder() {
			public int getItemPosition() { return 4; }
		};
		holder.item = "x";
		new ItemClickListener(() -> (position, item) -> log.append(" clicked ").append(position).append(item),
				holder).onClick(null);
		assertEquals("handled 5 clicked 4x", log.toString());

		// Even an empty parcel must yield a non-null object, and newArray must honour the
		// requested length.
		assertNotNull(new ParcelableStateCreator().createFromParcel(Parcel.obtain()));
		assertEquals(3, new ParcelableStateCreator().newArray(3).length);

		// Round-tripping through swatches keeps (2, 7, false) unchanged, while (5, 5, true) comes
		// back as (-3, 0, true), so entries with special set are mapped differently.
		SwatchConfig a = ParticleSwatchMapper.toConfig(ParticleSwatchMapper.toSwatches(context,
				Arrays.asList(new SwatchConfig(2, 7, false))));
		SwatchConfig b = ParticleSwatchMapper.toConfig(ParticleSwatchMapper.toSwatches(context,
				Collections.singletonList(new SwatchConfig(5, 5, true))));
		assertEquals("2 7 false -3 0 true", a.type + " " + a.value + " " + a.special + " " + b.type + " "
				+ b.value + " " + b.special);
		// firstOf returns the second argument for an empty list and otherwise the list's first
		// element.
		assertSame(b, ParticleSwatchMapper.firstOf(Collections.emptyList(), b));
		assertSame(a, ParticleSwatchMapper.firstOf(Arrays.asList(a), b));
	}
}
