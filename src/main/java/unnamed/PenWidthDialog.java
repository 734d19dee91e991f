/*
 * Builds an AlertDialog in code with a width SeekBar and a radio group for the four real styles,
 * both preset from PenPreferences. On OK the chosen width and style are saved to preferences and
 * pushed to the DrawingView; Cancel changes nothing. The widgets are kept in fields so the OK
 * listener can read them after show() returns. Each show() builds new widgets and overwrites those
 * fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import quasavio.com.painter.activity.main.ActivityMain;
import quasavio.com.painter.views.DrawingView;

/** Chooses the pen width (a SeekBar) and style (one radio button each), applies them and stores them. */
public class PenWidthDialog {
    /**
     * Upper end of the SeekBar, so its progress runs from 0 to 50.
     */
    public static final int MAX_WIDTH = 50;

    public final Context context;
    public final ActivityMain activity;
    public final DrawingView drawingView;
    public final PenPreferences preferences;
    public SeekBar widthBar;
    public RadioGroup styleGroup;

    public PenWidthDialog(Context context, ActivityMain activity, DrawingView drawingView) {
        this.context = context;
        this.activity = activity;
        this.drawingView = drawingView;
        // Preferences are only read inside show(), so each opening reflects the latest stored
        // values.
        this.preferences = new PenPreferences(context);
    }

    public AlertDialog show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        widthBar = new SeekBar(context);
        widthBar.setMax(MAX_WIDTH);
        // A stored size above MAX_WIDTH shows at the end of the bar.
        widthBar.setProgress(preferences.getPenSize());
        layout.addView(widthBar);
        styleGroup = new RadioGroup(context);
        // NULL is left out, so it is never offered as a choice.
        for (PenStyle style : new PenStyle[]{PenStyle.NO_STYLE, PenStyle.BLUR, PenStyle.NEON, PenStyle.TEXTURE}) {
            RadioButton button = new RadioButton(context);
            // Offsets by one so no button gets id 0: NO_STYLE (0) gets id 1 and TEXTURE (3) gets
            // id 4. The OK handler subtracts the one again.
            button.setId(style.getValue() + 1);
            button.setText(style.name());
            styleGroup.addView(button);
        }
        // A stored style of 2 checks id 3, the NEON button.
        styleGroup.check(preferences.getPenStyle() + 1);
        layout.addView(styleGroup);
        return new AlertDialog.Builder(context)
                .setTitle("Pen")
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A bar at 0 is raised to width 1; a bar at 30 stays 30.
                        int size = Math.max(1, widthBar.getProgress());
                        // With no button checked the id is -1, which gives -2 and so NULL, and its
                        // value -1 is then stored.
                        PenStyle style = PenStyle.fromValue(styleGroup.getCheckedRadioButtonId() - 1);
                        // The size is stored first: setPenStyle reads the stored size back.
                        preferences.setPenSize(size);
                        drawingView.setPenStroke(size);
                        preferences.setPenStyle(style.getValue());
                        drawingView.setPenStyle(style);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
