/*
 * Starts ActivityMain under Robolectric with native graphics on a 360x720dp screen and checks its
 * starting state: a square canvas filled with the stored background colour, six tools, an idle
 * record control, a hidden effect list, portrait orientation, and save and clear buttons. It then
 * draws the whole window into a bitmap and writes it out as a PNG so the screen can be looked at.
 */
package quasavio.com.painter.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luongvu.livemessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import quasavio.com.painter.views.DrawingView;
import unnamed.PenPreferences;

/** Starts the main screen as a phone does and writes a picture of its window to target/screen-main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class ActivityMainTest {
	@Test
	public void startsWithCanvasToolsButtonsAndHiddenEffectList() throws Exception {
		// setup() runs create, start, resume and the first layout, so the views already have sizes
		// when they are read below.
		ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
		DrawingView canvas = activity.findViewById(R.id.drawing_view);
		assertEquals(canvas.getWidth(), canvas.getHeight());
		// The background bitmap is filled from the stored preference at start, so any pixel, here
		// (1, 1), must equal it.
		assertEquals(new PenPreferences(activity).getBackgroundColor(), canvas.backgroundBitmap.getPixel(1, 1));
		assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rvConstraintTools)).getAdapter().getItemCount());
		assertEquals("Record", ((TextView) activity.findViewById(R.id.recordTextView)).getText().toString());
		assertEquals(0, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
		// The effect list fragment exists from the start but stays hidden until the effect tool is
		// chosen.
		assertTrue(activity.menuFragment.isHidden());
		// Orientation is read from the manifest's activity info, not from the current
		// configuration.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
		assertNotNull(activity.findViewById(R.id.save));
		assertNotNull(activity.findViewById(R.id.clear));

		View window = activity.getWindow().getDecorView();
		// The decor view already has its laid-out size from setup(); a zero size would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative to the working directory, and FileOutputStream throws
		// FileNotFoundException if the target folder is missing.
		File file = new File("target/screen-main.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect here.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Main screen picture: " + file.getAbsolutePath());
	}
}
