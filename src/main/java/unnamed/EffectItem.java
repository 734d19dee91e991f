/*
 * Fixed data for one effect row, apart from the selected and enabled flags that the setters
 * change.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** One row of the effect list. */
public class EffectItem {
    private final String id;
    private final Drawable icon;
    private final int title;
    private final boolean purchased;
    private final EffectType type;
    private boolean selected;
    /**
     * Items start enabled and unselected.
     */
    private boolean enabled = true;

    public EffectItem(String id, Drawable icon, int title, int description, boolean purchased, EffectType type) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.purchased = purchased;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public boolean isPurchased() {
        // Fixed at construction; no setter changes it.
        return purchased;
    }

    /** The effect's index, for EffectType.from. */
    public int getType() {
        // Returns the ordinal through EffectType.getIndex, so a null type throws here.
        return type.getIndex();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
