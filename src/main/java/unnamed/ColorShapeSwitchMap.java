/*
 * Maps each color-wheel type's ordinal to a small case number for switch use: CIRCLE gives 1,
 * FLOWER gives 2, and every other type stays 0.
 */
package unnamed;

import com.flask.colorpicker.ColorPickerView;

public class ColorShapeSwitchMap {
    public static final int[] SWITCH_MAP = new int[ColorPickerView.WHEEL_TYPE.values().length];

    static {
        // Each store is guarded so that a constant missing at run time leaves its slot at 0
        // instead of failing class setup.
        try {
            SWITCH_MAP[ColorPickerView.WHEEL_TYPE.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[ColorPickerView.WHEEL_TYPE.FLOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
