/*
 * Runs against PenPreferences stored in the Robolectric application. The list test writes the
 * stored effect and then reads it back through the fragment, so the stored value drives which list
 * item is selected.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** EffectType and PenStyle lookups and the stored defaults, and the effect list's order and selection. */
@RunWith(RobolectricTestRunner.class)
public class EffectRulesTest {
	Context context = RuntimeEnvironment.getApplication();
	PenPreferences prefs = new PenPreferences(context);

	@Test
	public void lookupsAndDefaults() {
		for (EffectType type : EffectType.values()) {
			assertSame(type, EffectType.from(type.getIndex()));
			assertSame(type, EffectType.fromValue(type.getId()));
			assertSame(type, EffectType.fromId(type.getName()));
		}
		// An index, a value and an id that match no effect all map to NO_EFFECT.
		assertSame(EffectType.NO_EFFECT, EffectType.from(11));
		assertSame(EffectType.NO_EFFECT, EffectType.fromValue(-1));
		assertSame(EffectType.NO_EFFECT, EffectType.fromId("none"));
		// Fresh preferences give POINT as the effect and BLUR as the style.
		assertSame(EffectType.POINT, EffectType.fromValue(prefs.getPenEffect()));
		assertSame(PenStyle.BLUR, PenStyle.fromValue(prefs.getPenStyle()));
		for (PenStyle style : new PenStyle[]{PenStyle.NO_STYLE, PenStyle.BLUR, PenStyle.NEON, PenStyle.TEXTURE}) {
			assertSame(style, PenStyle.fromValue(style.getValue()));
		}
		// Value 4 maps to NULL, and NULL's own value maps back to NULL.
		assertSame(PenStyle.NULL, PenStyle.fromValue(4));
		assertSame(PenStyle.NULL, PenStyle.fromValue(PenStyle.NULL.getValue()));
	}

	@Test
	public void effectListHoldsEveryEffectInOrderAndMarksTheStoredOne() {
		// FLOWER is stored, so exactly its item must be selected. Each item's type equals its
		// position, in enum order.
		prefs.setPenEffect(EffectType.FLOWER.getIndex());
		List<EffectItem> items = new EffectListFragment().buildEffectList(context);
		assertEquals(EffectType.values().length, items.size());
		for (int i = 0; i < items.size(); i++) {
			EffectItem item = items.get(i);
			assertEquals(i, item.getType());
			assertEquals(EffectType.from(i).getName(), item.getId());
			assertEquals(i == EffectType.FLOWER.getIndex(), item.isSelected());
			assertFalse(item.isPurchased());
			assertNotNull(item.getIcon());
		}
		// A stored index of 42 matches no effect, so no item is selected.
		prefs.setPenEffect(42);
		for (EffectItem item : new EffectListFragment().buildEffectList(context)) assertFalse(item.isSelected());
	}
}
