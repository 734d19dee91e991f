/*
 * Base for colour dialogs: subclasses supply the title, the starting colour and what to do with
 * the result, while show builds the picker and the AlertDialog around them. A PenPreferences built
 * from the context is ready for subclasses to read and store colours.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;

import quasavio.com.painter.views.DrawingView;

/** A colour picker in a dialog; OK hands the picked colour to {@link #onColorPicked(int)}. */
public abstract class ColorDialog {
    public final Context context;
    public final DrawingView drawingView;
    public final PenPreferences preferences;
    /**
     * Null until show runs; each call to show replaces it with a fresh picker.
     */
    public ColorPickerView picker;

    public ColorDialog(Context context, DrawingView drawingView) {
        this.context = context;
        this.drawingView = drawingView;
        this.preferences = new PenPreferences(context);
    }

    public abstract String getTitle();

    public abstract int getInitialColor();

    public abstract void onColorPicked(int color);

    public AlertDialog show() {
        picker = new ColorPickerView(context);
        picker.setInitialColor(getInitialColor());
        return new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the picker that show created, so the colour is taken when OK is
                        // pressed, not when the dialog opened.
                        onColorPicked(picker.getSelectedColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
