/*
 * Drives the drawing screen the way a user would: it taps entries in the tool row, fills in the
 * dialogs they open, and sends touch strokes to the canvas, then checks the canvas bitmaps, the
 * animator lists and the stored preferences. Every test gets a freshly built activity from the
 * instance fields. The Choreographer is paused, so animation frames only run when idle() moves the
 * main looper's clock forward. The helpers stroke, tool, find and pickColor build on one another,
 * and pickColor needs find to locate the picker inside the dialog.
 */
package quasavio.com.painter.activity.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.luongvu.livemessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import quasavio.com.painter.activity.cropper.CropperActivity;
import quasavio.com.painter.views.DrawingView;
import unnamed.EffectType;
import unnamed.ButterflyAnimation;
import unnamed.PenPreferences;
import unnamed.PenStyle;
import unnamed.ToolType;

/** The drawing screen's jobs, run through its tool row, dialogs and canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h900dp")
public class DrawingScreenTest {
	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own fully set-up
	 * activity. Field initialisers run before the instance block below, so setup finishes before
	 * the Choreographer is paused.
	 */
	ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
	DrawingView canvas = activity.findViewById(R.id.drawing_view);
	PenPreferences prefs = new PenPreferences(activity);

	{
		// Frames then come only as the clock is advanced, so animators can be seen while they run.
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * Moves the paused main looper's clock forward by ms and runs every task that falls due;
	 * idle(0) runs only the tasks that are due now.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Sends seven events along the height y, 1 ms apart: DOWN at x 40, MOVE at 80, 120, 160, 200
	 * and 240, then UP at 280. For example i = 3 gives x = 160. The canvas tests read pixels at x
	 * 150, which lies inside this span.
	 */
	static void stroke(View v, float y) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 6; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, 40 + 40 * i, y, 0));
		}
		idle(0);
	}

	/**
	 * Tool row positions follow ToolType ordinals. The holder must already be laid out, or
	 * findViewHolderForAdapterPosition returns null and the click throws. The 50 ms idle lets
	 * posted dialog and fragment work run.
	 */
	void tool(ToolType tool) {
		RecyclerView tools = activity.findViewById(R.id.rvConstraintTools);
		tools.findViewHolderForAdapterPosition(tool.ordinal()).itemView.performClick();
		idle(50);
	}

	/**
	 * Depth-first, pre-order search that returns the first view of the requested type, or null if
	 * none is found. The loop condition stops at once for views that are not groups.
	 */
	static <T> T find(View v, Class<T> type) {
		if (type.isInstance(v)) return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	/** Opens a colour tool, touches its picker and presses OK; returns the colour picked. */
	int pickColor(ToolType tool) {
		tool(tool);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
		// Touches the middle of the picker's bottom pixel row; the colour that ends up selected is
		// read back afterwards rather than assumed.
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, picker.getHeight() - 1, 0));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		return picker.getSelectedColor();
	}

	static boolean blank(Bitmap b) {
		// A freshly created bitmap of the same size and config is fully transparent, so sameAs is
		// true only when nothing has been drawn.
		return b.sameAs(Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig()));
	}

	@Test
	public void strokeDrawsInPenColourWidthAndStyle() {
		// Indexed by style.getValue(), so the styles must have values 0 to 3 in this order. The
		// first column is the expected text bitmap pixel 5 px below the stroke. The second column
		// is 1 when the stroke bitmap has any alpha on the line. NO_STYLE, for example, expects
		// red text and an empty stroke layer, while TEXTURE expects transparent text but ink on
		// the stroke layer.
		int[][] expected = {{Color.RED, 0}, {Color.WHITE, 1}, {Color.WHITE, 1}, {0, 1}};
		for (PenStyle style : new PenStyle[]{PenStyle.NO_STYLE, PenStyle.BLUR, PenStyle.NEON, PenStyle.TEXTURE}) {
			canvas.clearCanvas();
			canvas.setPenStyle(style);
			stroke(canvas, 200);
			int[] e = expected[style.getValue()];
			assertEquals(style.name(), e[0], canvas.textBitmap.getPixel(150, 205));
			assertEquals(style.name(), e[1], Color.alpha(canvas.strokeBitmap.getPixel(150, 200)) > 0 ? 1 : 0);
			// 15 px below the line the text layer must still be empty, which bounds how thick the
			// default stroke can be.
			assertEquals(0, canvas.textBitmap.getPixel(150, 215));
		}
	}

	@Test
	public void penStyleDialogAppliesAndStoresWidthAndStyle() {
		tool(ToolType.PEN_STYLE);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		find(dialog.getWindow().getDecorView(), SeekBar.class).setProgress(30);
		// The dialog gives each style option the id style value + 1, so NEON's button is looked up
		// through its value.
		dialog.findViewById(PenStyle.NEON.getValue() + 1).performClick();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(30, prefs.getPenSize());
		assertEquals(PenStyle.NEON.getValue(), prefs.getPenStyle());
		// A second activity that only reads preferences at start proves the width and style were
		// stored, not just applied to the current canvas.
		DrawingView restarted = Robolectric.buildActivity(ActivityMain.class).setup().get().drawingView;
		for (DrawingView v : new DrawingView[]{canvas, restarted}) {
			assertEquals(30, v.penSettings.getStrokeWidth());
			assertEquals(30f, v.strokePaint.getStrokeWidth(), 0f);
			assertEquals(PenStyle.NEON, v.penSettings.getStyle());
		}
	}

	@Test
	public void penColourDialogAppliesAndStoresColour() {
		int color = pickColor(ToolType.PEN_COLOR);
		assertNotEquals(Color.RED, color);
		assertEquals(color, prefs.getPenColor());
		assertEquals(color, canvas.penSettings.getColor());
		// OR-ing in 0xff000000 forces full alpha on both sides, so only the RGB parts are compared
		// and any alpha the blur paint carries is ignored.
		assertEquals(color | 0xff000000, canvas.blurPaint.getColor() | 0xff000000);
	}

	@Test
	public void effectMenuTogglesAndSelects() {
		// POINT is the effect selected before anything is tapped.
		assertTrue(activity.menuFragment.effects.get(EffectType.POINT.getIndex()).isSelected());
		tool(ToolType.EFFECT);
		assertFalse(activity.menuFragment.isHidden());
		// Its view made again, without a new attach, still tells the screen.
		activity.fragmentManager.beginTransaction().detach(activity.menuFragment).commitNow();
		activity.fragmentManager.beginTransaction().attach(activity.menuFragment).commitNow();
		idle(50);
		RecyclerView list = (RecyclerView) activity.menuFragment.getView();
		list.findViewHolderForAdapterPosition(EffectType.BUBBLE.getIndex()).itemView.performClick();
		assertEquals(EffectType.BUBBLE.getIndex(), prefs.getPenEffect());
		assertEquals(EffectType.BUBBLE, canvas.penSettings.getEffect());
		assertFalse(activity.menuFragment.effects.get(EffectType.POINT.getIndex()).isSelected());
		idle(50);
		TextView picked = list.findViewHolderForAdapterPosition(EffectType.BUBBLE.getIndex()).itemView.findViewById(R.id.id);
		// The chosen row's label turns this highlight colour; the idle above lets the list rebind
		// before the colour is read.
		assertEquals(Color.parseColor("#08f3d2"), picked.getCurrentTextColor());
		tool(ToolType.EFFECT);
		assertTrue(activity.menuFragment.isHidden());
		// Opening the list again and then choosing another tool must hide it, not leave it open.
		tool(ToolType.EFFECT);
		tool(ToolType.PEN_STYLE);
		assertTrue(activity.menuFragment.isHidden());
	}

	@Test
	public void eachEffectSpawnsDrawsAndEndsItsAnimators() {
		// Ordered by effect index minus one, so effect index k owns lists[k - 1]. An effect with
		// index 0 owns no list, which makes the check below expect every list to be empty.
		List<?>[] lists = {canvas.pointAnimations, canvas.bubbleAnimations, canvas.dropAnimations,
				canvas.sparkColorAnimations, canvas.sparkAdvanceAnimations, canvas.dropSnowAnimations,
				canvas.bubbleRingAnimations, canvas.bubbleAdvanceAnimations, canvas.butterflyAnimations,
				canvas.flowerAnimations};
		for (EffectType type : EffectType.values()) {
			canvas.setPenEffect(type);
			stroke(canvas, 200);
			for (int i = 0; i < lists.length; i++) {
				assertEquals(type.name(), i == type.getIndex() - 1, !lists[i].isEmpty());
			}
			// 300 ms of frames lets the animators draw into animBitmap; with no effect it must
			// stay blank.
			idle(300);
			assertEquals(type.name(), type != EffectType.NO_EFFECT, !blank(canvas.animBitmap));
			// 8 s of clock is long enough for every effect's animators to end and remove
			// themselves from their list.
			idle(8000);
			if (type != EffectType.NO_EFFECT) assertTrue(type.name(), lists[type.getIndex() - 1].isEmpty());
			assertTrue(type.name(), blank(canvas.snapshotBitmap));
		}
	}

	/** Whether any pixel more than dx from column x has ink. */
	static boolean inkBeyond(Bitmap b, int x, int dx) {
		int[] pixels = new int[b.getWidth() * b.getHeight()];
		b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			// i % width gives the pixel's column; with a width of 480, i = 1000 is column 40,
			// which is 200 columns from x = 240.
			if (Math.abs(i % b.getWidth() - x) > dx && Color.alpha(pixels[i]) > 0) return true;
		}
		return false;
	}

	@Test
	public void dropsSpreadSidewaysFadedSparksStayHiddenButterfliesShowTheirTint() {
		canvas.setPenEffect(EffectType.DROP);
		// A single tap with no moves, so exactly one drop animation is expected.
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 200, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 240, 200, 0));
		idle(1500);
		assertEquals(1, canvas.dropAnimations.size());
		// After 1.5 s some ink lies more than 10 columns from the tap's column.
		assertTrue(inkBeyond(canvas.animBitmap, 240, 10));
		canvas.setPenEffect(EffectType.SPARK_ADVANCE);
		stroke(canvas, 200);
		idle(2000);
		assertFalse(canvas.sparkAdvanceAnimations.isEmpty());
		// The spark animators are still alive after 2 s, yet nothing they drew is visible.
		assertTrue(blank(canvas.animBitmap));
		Bitmap white = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		white.eraseColor(Color.WHITE);
		// A white bitmap drawn with a black tint: a red channel of 0 in every pixel shows the tint
		// was applied, since untinted white would have red 255.
		ButterflyAnimation butterflies = new ButterflyAnimation(canvas, 100, 100, Color.BLACK, white,
				Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
		butterflies.start();
		idle(100);
		Bitmap drawn = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		butterflies.drawIfStarted(new Canvas(drawn));
		int[] pixels = new int[300 * 300];
		drawn.getPixels(pixels, 0, 300, 0, 0, 300, 300);
		int inked = 0;
		for (int pixel : pixels) {
			if (Color.alpha(pixel) > 0) inked++;
			assertEquals(0, Color.red(pixel));
		}
		assertTrue(inked > 0);
	}

	@Test
	public void effectColourDialogColoursNextAnimations() {
		int color = pickColor(ToolType.EFFECT_COLOR);
		assertEquals(color, prefs.getEffectColor());
		stroke(canvas, 200);
		// The colour is taken when each animation is created, so the next stroke's first point
		// carries it.
		assertEquals(color, canvas.pointAnimations.get(0).color);
	}

	@Test
	public void backgroundDialogPaintsStoresAndForgetsPicture() {
		// Any picture must be dropped once a plain background colour is chosen.
		activity.pictureDrawable = new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		int color = pickColor(ToolType.BACKGROUND);
		assertEquals(color, canvas.backgroundBitmap.getPixel(10, 10));
		assertEquals(color, prefs.getBackgroundColor());
		assertNull(activity.pictureDrawable);
	}

	@Test
	public void pictureIsPickedCroppedAndDrawn() {
		tool(ToolType.PICTURE);
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		Bitmap picture = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://pictures/1");
		// Gives the content resolver the PNG bytes for this Uri so the activity can open the
		// chosen picture.
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		// Returning the picker's result must start the cropper, with the Uri passed as the
		// "absPath" string.
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
		Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(uri.toString(), crop.getStringExtra("absPath"));
		CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, crop).setup().get();
		Intent output = shadowOf(cropper).getResultIntent();
		Bitmap cropped = BitmapFactory.decodeFile(output.getStringExtra("output"));
		// The cropper is expected to return a 20x20 square from the 60x20 picture.
		assertEquals(20, cropped.getWidth());
		assertEquals(20, cropped.getHeight());
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, output);
		// Relayout makes the canvas redraw its background with the cropped picture.
		canvas.requestLayout();
		idle(50);
		assertEquals(Color.BLUE, canvas.backgroundBitmap.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
		// A crop result with no data must leave the current picture in place.
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
		assertNotNull(activity.pictureDrawable);
	}

	@Test
	public void clearEmptiesCanvasAndReappliesPicture() {
		Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.GREEN);
		activity.pictureDrawable = new BitmapDrawable(activity.getResources(), picture);
		// Recording starts before the stroke, so clear must stop recording, drop the recorder,
		// reset progress, wipe the layers and animations, and then repaint the picture.
		activity.findViewById(R.id.record).performClick();
		stroke(canvas, 200);
		activity.progressBar.setProgress(50);
		activity.findViewById(R.id.clear).performClick();
		assertNull(activity.recorder);
		assertFalse(ActivityMain.recording);
		assertEquals(0, activity.progressBar.getProgress());
		assertEquals(0, canvas.textBitmap.getPixel(150, 200));
		assertEquals(0, canvas.strokeBitmap.getPixel(150, 200));
		assertTrue(canvas.pointAnimations.isEmpty());
		assertEquals(Color.GREEN, canvas.backgroundBitmap.getPixel(100, 100));
	}

	@Test
	public void backKeyStopsDrawingAndFinishes() {
		// Volume keys must not close the screen; only back does.
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		// Back must also remove the canvas's pending draw runnable so it stops redrawing after
		// finishing.
		assertFalse(canvas.handler.hasCallbacks(canvas.drawRunnable));
	}
}
