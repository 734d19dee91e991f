/*
 * Tests OrientationHelper, SnapFlingHelper and PageTransformerAdapter inside a real activity laid
 * out by Robolectric. Each test builds a list from fixed-size item views, shows it at a fixed size
 * and idles the main looper, so layout has finished before any assertion.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.os.Looper;
import android.view.*;

import androidx.recyclerview.widget.*;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RecyclerHelpersTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Twenty items. Fixed-width items get margins left 5, top 6, right 7 and bottom 8;
	 * match-parent items get none.
	 */
	static RecyclerView.Adapter<RecyclerView.ViewHolder> items(int width, int height) {
		return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
				View view = new View(parent.getContext());
				RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, height);
				if (width > 0) params.setMargins(5, 6, 7, 8);
				view.setLayoutParams(params);
				return new RecyclerView.ViewHolder(view) {};
			}

			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			}

			public int getItemCount() {
				return 20;
			}
		};
	}

	private void show(View view, int width, int height) {
		activity.setContentView(view, new ViewGroup.LayoutParams(width, height));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The order of these values matches the expected arrays below.
	 */
	private static int[] answers(OrientationHelper helper, View child) {
		return new int[]{helper.getStartAfterPadding(), helper.getEndAfterPadding(), helper.getEnd(),
				helper.getEndPadding(), helper.getTotalSpace(), helper.getTotalSpaceInOther(), helper.getMode(),
				helper.getDecoratedStart(child), helper.getDecoratedEnd(child), helper.getDecoratedMeasurement(child),
				helper.getDecoratedMeasurementInOther(child), helper.getTransformedStartWithDecoration(child),
				helper.getTransformedEndWithDecoration(child)};
	}

	@Test
	public void orientationHelpersAnswerForTheirAxis() {
		RecyclerView list = new RecyclerView(activity);
		list.setPadding(1, 2, 3, 4);
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(items(50, 30));
		show(list, 200, 100);
		RecyclerView.LayoutManager manager = list.getLayoutManager();
		View child = list.getChildAt(0);
		int exactly = View.MeasureSpec.EXACTLY;
		// Horizontal, padding 1,2,3,4 in a 200x100 list: end after padding 200-3=197, total 196,
		// other 100-2-4=94. The child's left is 1+5=6, so its decorated start is 1 and decorated
		// end is 1+5+50+7=63, a width of 62. The height is 6+30+8=44, and the bounds without
		// margins are 6 to 56.
		assertArrayEquals(new int[]{1, 197, 200, 3, 196, 94, exactly, 1, 63, 62, 44, 6, 56},
				answers(OrientationHelper.createOrientationHelper(manager, 0), child));
		OrientationHelper vertical = OrientationHelper.createOrientationHelper(manager, 1);
		// Vertical: end after padding 100-4=96, total 94, other 196. Decorated start is 2 and
		// decorated end is 2+6+30+8=46, a height of 44. The width is 62, and the bounds without
		// margins are 8 to 38.
		assertArrayEquals(new int[]{2, 96, 100, 4, 94, 196, exactly, 2, 46, 44, 62, 8, 38},
				answers(vertical, child));
		// Offsetting by 10 moves the child's top from 8 to 18.
		vertical.offsetChildren(10);
		assertEquals(18, child.getTop());
		try {
			// Only orientation 0 and 1 are accepted.
			OrientationHelper.createOrientationHelper(manager, 2);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void snapFlingHelperSnapsAfterFlingAndWhenScrollStops() {
		RecyclerView list = new RecyclerView(activity);
		LinearLayoutManager manager = new LinearLayoutManager(activity);
		list.setLayoutManager(manager);
		// Items are 100 tall in a 300 tall list.
		list.setAdapter(items(ViewGroup.LayoutParams.MATCH_PARENT, 100));
		show(list, 200, 300);
		List<LinearSmoothScroller> scrollers = new ArrayList<>();
		// Stub helper that always aims a fling at position 5 and snaps by scrolling the first
		// attached child's top to zero.
		new SnapFlingHelper() {
			public LinearSmoothScroller createLegacyScroller(RecyclerView.LayoutManager layoutManager) {
				scrollers.add(new LinearSmoothScroller(activity));
				return scrollers.get(0);
			}

			public int calculateSnapPosition(RecyclerView.LayoutManager layoutManager, int vx, int vy) {
				return 5;
			}

			public View findSnapView(RecyclerView.LayoutManager layoutManager) {
				return layoutManager.getChildAt(0);
			}

			public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
				return new int[]{0, view.getTop()};
			}
		}.attachToRecyclerView(list);

		// After scrolling 130, item 1 sits at top -30. The snap on idle scrolls by -30, so item 1
		// starts at 0.
		list.smoothScrollBy(0, 130);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(1, manager.findFirstVisibleItemPosition());
		assertEquals(0, list.getChildAt(0).getTop());

		// A fast fling uses the legacy scroller, aimed at position 5.
		assertTrue(list.fling(0, 20000));
		assertEquals(5, scrollers.get(0).getTargetPosition());
		assertTrue(manager.isSmoothScrolling());
	}

	@Test
	public void pageTransformerAdapterTransformsEachPage() {
		ViewPager2 pager = new ViewPager2(activity);
		pager.setAdapter(items(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		pager.setOffscreenPageLimit(1);
		show(pager, 200, 300);
		RecyclerView pages = (RecyclerView) pager.getChildAt(0);
		// With an offscreen limit of 1, page 1 is laid out too. Scrolling 0.25 past page 0 gives
		// page 0 offset -0.25 and page 1 offset 1-0.25=0.75.
		PageTransformerAdapter adapter = new PageTransformerAdapter((LinearLayoutManager) pages.getLayoutManager());
		List<String> calls = new ArrayList<>();
		adapter.setTransformer((page, offset) -> calls.add(pages.getChildAdapterPosition(page) + ":" + offset));
		adapter.onPageScrolled(0, 0.25f, 50);
		assertEquals("[0:-0.25, 1:0.75]", calls.toString());
	}
}
