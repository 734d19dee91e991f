/*
 * Fills in the three hooks ColorDialog asks for: the title, the starting colour and what to do
 * with the colour picked.
 */
package unnamed;

import android.content.Context;

import quasavio.com.painter.views.DrawingView;

/** Picks the background colour and hands it to the host, which paints and stores it. */
public class BackgroundDialog extends ColorDialog {
    public BackgroundDialog(Context context, DrawingView drawingView) {
        super(context, drawingView);
    }

    @Override
    public String getTitle() {
        return "Background";
    }

    /**
     * Starts from the stored background, so reopening the dialog shows the last choice.
     */
    @Override
    public int getInitialColor() {
        return preferences.getBackgroundColor();
    }

    /**
     * The context must implement StyleFragment.Listener; with any other context the cast throws
     * ClassCastException.
     */
    @Override
    public void onColorPicked(int color) {
        ((StyleFragment.Listener) context).onBackgroundSelected(color);
    }
}
