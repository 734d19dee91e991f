/*
 * Mutable pen state: a colour, a PenStyle, one stroke width, an EffectType, and one Path for the
 * stroke in progress. Three getter/setter pairs (StrokeWidth, Stroke, Size) all read and write the
 * same width field. Style and effect start at their NO_ values; colour and width start at 0.
 */
package unnamed;

import android.graphics.Path;

/** The current pen: colour, style, stroke width, effect and the path being drawn. */
public class PenSettings {
    private int color;
    private PenStyle style = PenStyle.NO_STYLE;
    private int strokeWidth;
    private EffectType effect = EffectType.NO_EFFECT;
    /**
     * Final and reused: update() and reset() clear it instead of replacing it, so anyone holding
     * getPath()'s result keeps a live reference.
     */
    private final Path path = new Path();

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public PenStyle getStyle() {
        return style;
    }

    public void setStyle(PenStyle style) {
        this.style = style;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Same field as getStrokeWidth; setting any of the three names changes all of them.
     */
    public int getStroke() {
        return strokeWidth;
    }

    public void setStroke(int stroke) {
        strokeWidth = stroke;
    }

    public int getSize() {
        return strokeWidth;
    }

    public void setSize(int size) {
        strokeWidth = size;
    }

    public EffectType getEffect() {
        return effect;
    }

    public void setEffect(EffectType effect) {
        this.effect = effect;
    }

    public Path getPath() {
        return path;
    }

    /** Starts a new path after a pen change. */
    public void update() {
        path.reset();
    }

    /**
     * Identical to update(): only the path is cleared, and colour, style, width and effect stay as
     * they are.
     */
    public void reset() {
        update();
    }
}
