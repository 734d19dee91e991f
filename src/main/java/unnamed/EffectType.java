/*
 * Enumerates the drawing effects, pairing each with a stored name and string resource ids for its
 * title and description. getIndex and getId both return the ordinal, so the declaration order is
 * also the persisted number: inserting or reordering constants changes what stored numbers map to.
 * from and fromId turn a stored number or name back into a constant and fall back to NO_EFFECT
 * instead of throwing.
 */
package unnamed;

import com.luongvu.livemessage.R;

/**
 * The effects in the effect list's display order. One number per effect serves as its index, its id and
 * its stored value (PEN_EFFECT); the name is the effect's preference flag and its list item's id.
 */
public enum EffectType {
    NO_EFFECT("no_effect", R.string.effect_no_effect, R.string.effect_no_effect_description),
    POINT("point", R.string.effect_point, R.string.effect_point_description),
    BUBBLE("bubble", R.string.effect_bubble, R.string.effect_bubble_description),
    DROP("drop", R.string.effect_drop, R.string.effect_drop_description),
    SPARK_COLOR("spark_color", R.string.effect_spark_color, R.string.effect_spark_color_description),
    SPARK_ADVANCE("spark_advance", R.string.effect_spark_advance, R.string.effect_spark_advance_description),
    DROP_SNOW("drop_snow", R.string.effect_drop_snow, R.string.effect_drop_snow_description),
    BUBBLE_RING("bubble_ring", R.string.effect_bubble_ring, R.string.effect_bubble_ring_description),
    BUBBLE_ADVANCE("bubble_advance", R.string.effect_bubble_advance, R.string.effect_bubble_advance_description),
    BUTTERFLY("butterfly", R.string.effect_butterfly, R.string.effect_butterfly_description),
    /**
     * FLOWER's name differs from the constant: fromId matches flower_rotation, not flower.
     */
    FLOWER("flower_rotation", R.string.effect_flower, R.string.effect_flower_description);

    /**
     * This field does not hide Enum.name(): name() still returns the constant, e.g. FLOWER, while
     * getName returns flower_rotation.
     */
    private final String name;
    private final int titleResId;
    private final int descriptionResId;

    EffectType(String name, int titleResId, int descriptionResId) {
        this.name = name;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    public int getIndex() {
        return ordinal();
    }

    public int getId() {
        return ordinal();
    }

    public String getName() {
        return name;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    /** The effect with this index; an unknown one gives NO_EFFECT. */
    public static EffectType from(int index) {
        // With 11 constants, 10 gives FLOWER while 11 or -1 give NO_EFFECT.
        return index >= 0 && index < values().length ? values()[index] : NO_EFFECT;
    }

    /**
     * Same lookup as from, for callers holding a stored value.
     */
    public static EffectType fromValue(int value) {
        return from(value);
    }

    /** The effect with this name; an unknown one gives NO_EFFECT. */
    public static EffectType fromId(String id) {
        for (EffectType type : values()) {
            // Matching is case-sensitive, and a null id matches nothing, since equals is called on
            // the constant's name.
            if (type.name.equals(id)) return type;
        }
        return NO_EFFECT;
    }
}
