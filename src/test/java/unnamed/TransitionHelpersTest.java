/*
 * Robolectric tests for view-transition helpers, all working on one Activity taken through setup
 * so views can be attached to a real window. Each test builds a small view tree, runs a single
 * helper or listener method directly, and then checks parents, visibility, transition names, image
 * matrix, drawable bounds and view tags. Listener callbacks are invoked by hand instead of by
 * running a transition or animation, so no frames need to pass.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.*;

import androidx.core.view.ViewCompat;
import androidx.transition.Fade;

import com.luongvu.livemessage.R;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TransitionHelpersTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void ghostIsAddedOnceAndRemovedWhenCountDropsToZero() {
		FrameLayout root = new FrameLayout(activity);
		LinearLayout group = new LinearLayout(activity);
		View view = new View(activity);
		group.addView(view);
		root.addView(group);
		// Setting the content view gives the root a window; addGhost is expected to put the ghost
		// on that root, not on the group passed in, and to hide the original view.
		activity.setContentView(root);

		GhostOverlayView ghost = (GhostOverlayView) GhostOverlayView.addGhost(view, group);
		assertSame(root, ghost.getParent());
		assertSame(ghost, GhostOverlayView.getGhostView(view));
		assertEquals(View.INVISIBLE, view.getVisibility());
		// A second addGhost for the same view returns the existing ghost, which is why the first
		// removeGhost below still leaves it attached.
		assertSame(ghost, GhostOverlayView.addGhost(view, group));
		// A view in a group that is not attached to any window gets no ghost.
		assertNull(GhostOverlayView.addGhost(new View(activity), new LinearLayout(activity)));

		GhostOverlayView.removeGhost(view);
		assertSame(root, ghost.getParent());
		// Only this second removal matches both adds, so the ghost is detached, no longer found
		// for the view, and the view is visible again.
		GhostOverlayView.removeGhost(view);
		assertNull(ghost.getParent());
		assertNull(GhostOverlayView.getGhostView(view));
		assertEquals(View.VISIBLE, view.getVisibility());
	}

	@Test
	public void transitionListenersRestoreNamesAndVisibility() {
		View named = new View(activity);
		View unnamed = new View(activity);
		ViewCompat.setTransitionName(named, "a");
		ViewCompat.setTransitionName(unnamed, "b");
		// Names found as map keys are replaced ("a" becomes "x"); a view whose name is not a key
		// ends with no transition name.
		new TransitionNameRestorer(null, new ArrayList<>(Arrays.asList(named, unnamed)),
				Collections.singletonMap("a", "x")).run();
		assertEquals("x", ViewCompat.getTransitionName(named));
		assertNull(ViewCompat.getTransitionName(unnamed));

		unnamed.setVisibility(View.INVISIBLE);
		Fade fade = new Fade();
		VisibilityTransitionListener listener = new VisibilityTransitionListener(null, named,
				new ArrayList<>(Collections.singletonList(unnamed)));
		fade.addListener(listener);
		// Calling onTransitionEnd directly stands in for a finished transition: the main view must
		// end GONE and each listed view VISIBLE again.
		listener.onTransitionEnd(fade);
		assertEquals(View.GONE, named.getVisibility());
		assertEquals(View.VISIBLE, unnamed.getVisibility());
	}

	@Test
	public void imageMatrixIsAppliedAndRestored() {
		ImageView image = new ImageView(activity);
		image.setImageDrawable(new BitmapDrawable(activity.getResources(),
				Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		// Laying out at 40x30 makes the view differ in size from the 10x10 drawable, so changes to
		// the drawable bounds can be seen.
		image.layout(0, 0, 40, 30);
		Matrix matrix = new Matrix();
		matrix.setScale(2, 3);
		MatrixProperty property = new MatrixProperty(Matrix.class, "animatedTransform");
		// Setting a matrix installs it and keeps the drawable at its 10-pixel intrinsic width;
		// setting null must instead stretch the bounds over the whole 40x30 view.
		property.set(image, matrix);
		assertEquals(matrix, image.getImageMatrix());
		assertEquals(10, image.getDrawable().getBounds().width());
		property.set(image, null);
		assertEquals(new Rect(0, 0, 40, 30), image.getDrawable().getBounds());

		// The scale type and matrix saved under these two tag ids are what the restore listener is
		// expected to read back, reapply and then clear.
		image.setTag(R.id.save_scale_type, ImageView.ScaleType.MATRIX);
		matrix.setTranslate(4, 5);
		image.setTag(R.id.save_image_matrix, matrix);
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		ScaleTypeRestoreListener restorer = new ScaleTypeRestoreListener(image);
		animator.addListener(restorer);
		restorer.onAnimationEnd(animator);
		assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
		assertEquals(matrix, image.getImageMatrix());
		assertNull(image.getTag(R.id.save_scale_type));
		assertNull(image.getTag(R.id.save_image_matrix));
		// The listener removes itself, and an Animator returns null from getListeners once its
		// last listener is gone.
		assertNull(animator.getListeners());

		Rect[] got = new Rect[1];
		Rect rect = new Rect(1, 2, 3, 4);
		// apply must pass the very Rect it is given to the setter, not a copy.
		new ViewRectUpdater().apply(r -> got[0] = r, rect);
		assertSame(rect, got[0]);
	}
}
