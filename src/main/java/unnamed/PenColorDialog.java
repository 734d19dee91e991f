/*
 * Fills in the ColorDialog hooks for the pen: the title, the stored pen colour the picker opens
 * on, and what a pick does.
 */
package unnamed;

import android.content.Context;

import quasavio.com.painter.views.DrawingView;

/** Picks the pen colour, applies it and stores it. */
public class PenColorDialog extends ColorDialog {
    public PenColorDialog(Context context, DrawingView drawingView) {
        super(context, drawingView);
    }

    @Override
    public String getTitle() {
        return "Pen color";
    }

    @Override
    public int getInitialColor() {
        return preferences.getPenColor();
    }

    @Override
    public void onColorPicked(int color) {
        // Applies the colour to the live view and then persists it, so the picker next opens on
        // this colour.
        drawingView.setPenColor(color);
        preferences.setPenColor(color);
    }
}
