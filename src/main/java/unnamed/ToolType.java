/*
 * Each constant pairs a string resource for its label with a drawable resource for its icon.
 * ToolsAdapter shows them in declaration order through values(), so reordering the constants
 * reorders the row.
 */
package unnamed;

import com.luongvu.livemessage.R;

/** The tools of the main screen's tool row, in display order. */
public enum ToolType {
    PEN_STYLE(R.string.tool_pen_style, R.drawable.tool_pen_style),
    PEN_COLOR(R.string.tool_pen_color, R.drawable.tool_pen_color),
    EFFECT(R.string.tool_effect, R.drawable.tool_effect),
    EFFECT_COLOR(R.string.tool_effect_color, R.drawable.tool_effect_color),
    BACKGROUND(R.string.tool_background, R.drawable.tool_background),
    PICTURE(R.string.tool_picture, R.drawable.tool_picture);

    public final int title;
    public final int icon;

    ToolType(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
