/*
 * Keeps a swatch array and copies the fields of its first element at construction.
 */
package unnamed;

import android.content.Context;

/**
 * The swatches offered for particles; the first one is the current swatch, whose type and value
 * the set exposes.
 */
public final class SwatchSet {
    public final Context context;
    public final Swatch[] swatches;
    public final boolean special;
    public final int type;
    public final int value;

    public SwatchSet(Context context, Swatch[] swatches) {
        this.context = context;
        this.swatches = swatches;
        // This compares references, so only the SPECIAL instance counts and another Swatch(-3, 0)
        // does not; an empty array fails here.
        this.special = swatches[0] == Swatch.SPECIAL;
        this.type = swatches[0].type;
        this.value = swatches[0].value;
    }
}
