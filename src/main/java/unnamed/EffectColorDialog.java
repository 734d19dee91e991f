/*
 * A ColorDialog that starts from the stored effect colour and, on OK, applies the pick to the
 * drawing view and saves it.
 */
package unnamed;

import android.content.Context;

import quasavio.com.painter.views.DrawingView;

/** Picks the colour of the next animations, applies it and stores it. */
public class EffectColorDialog extends ColorDialog {
    public EffectColorDialog(Context context, DrawingView drawingView) {
        super(context, drawingView);
    }

    @Override
    public String getTitle() {
        return "Effect color";
    }

    @Override
    public int getInitialColor() {
        return preferences.getEffectColor();
    }

    @Override
    public void onColorPicked(int color) {
        // The live view and the stored preference get the same colour.
        drawingView.setEffectColor(color);
        preferences.setEffectColor(color);
    }
}
