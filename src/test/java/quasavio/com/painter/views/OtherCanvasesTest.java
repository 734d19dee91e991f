/*
 * Puts DrawingViewNew and DrawingViewBackUp side by side in a plain activity and, for each of four
 * effects, sends both the same stroke. It then checks that the matching animator list of each view
 * fills up, that the effect layers get drawn on, and that the lists empty once the animations end.
 * The Choreographer is paused after setup, so frames run only as idle() moves the main looper's
 * clock forward.
 */
package quasavio.com.painter.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import unnamed.EffectType;
import unnamed.PenPreferences;

/** DrawingViewNew and DrawingViewBackUp placed in a layout: strokes drawn, their own effects spawned and ended. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherCanvasesTest {
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * A fresh bitmap of the same size and config is fully transparent, so this is true only when
	 * nothing has been drawn.
	 */
	static boolean blank(Bitmap b) {
		return b.sameAs(Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig()));
	}

	@Test
	public void eachDrawsStrokesAndSpawnsItsEffects() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Paused after setup but before the views are added, so their frames run only as the clock
		// is moved forward.
		ShadowChoreographer.setPaused(true);
		DrawingViewNew fresh = new DrawingViewNew(activity, null);
		DrawingViewBackUp old = new DrawingViewBackUp(activity, null);
		FrameLayout layout = new FrameLayout(activity);
		layout.addView(fresh, 300, 300);
		layout.addView(old, 300, 300);
		activity.setContentView(layout);
		// Lets the views be laid out at 300x300 before they are touched.
		idle(50);
		// Rows are the two views; columns follow effect index minus one, matching the effects
		// tried below.
		List<?>[][] lists = {
				{fresh.pointAnimators, fresh.bubbleAnimators, fresh.dropAnimators, fresh.sparkAnimators},
				{old.pointAnimations, old.bubbleAnimations, old.dropAnimations, old.sparkAnimations}};
		View[] views = {fresh, old};
		for (EffectType type : new EffectType[]{EffectType.POINT, EffectType.BUBBLE, EffectType.DROP, EffectType.SPARK_COLOR}) {
			// The views read the effect from stored preferences, since nothing else sets it here.
			new PenPreferences(activity).setPenEffect(type.getIndex());
			for (int v = 0; v < 2; v++) {
				long t = SystemClock.uptimeMillis();
				for (int i = 0; i <= 4; i++) {
					int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
					// Five events 1 ms apart, from (50, 100) to (210, 140) in steps of (40, 10).
					views[v].dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, 50 + 40 * i, 100 + 10 * i, 0));
				}
				idle(0);
				assertFalse(type.name(), lists[v][type.getIndex() - 1].isEmpty());
			}
			idle(300);
			assertFalse(type.name(), blank(fresh.effectBitmap));
			assertFalse(type.name(), blank(old.animLayer));
			// 8 s of clock lets every animator of both views end and leave its list.
			idle(8000);
			assertTrue(type.name(), lists[0][type.getIndex() - 1].isEmpty() && lists[1][type.getIndex() - 1].isEmpty());
		}
		assertFalse(blank(fresh.strokeBitmap));
		// The stored pen, red in the blur style, glows red beside its white line.
		int glow = fresh.strokeBitmap.getPixel(130, 145);
		assertTrue(Color.alpha(glow) > 0 && Color.red(glow) > Color.green(glow));
		// The older view draws its strokes onto drawLayer.
		assertFalse(blank(old.drawLayer));
	}
}
