package unnamed;

import com.flask.colorpicker.ColorPickerView;

public class ColorShapeSwitchMap {
    public static final int[] $SwitchMap$com$flask$colorpicker$ColorPickerView$WHEEL_TYPE = new int[ColorPickerView.WHEEL_TYPE.values().length];

    static {
        try {
            $SwitchMap$com$flask$colorpicker$ColorPickerView$WHEEL_TYPE[ColorPickerView.WHEEL_TYPE.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$flask$colorpicker$ColorPickerView$WHEEL_TYPE[ColorPickerView.WHEEL_TYPE.FLOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
