/*
 * Converts between PenStyle constants and the integers stored in preferences.
 */
package unnamed;

/** The pen's drawing style; the stored value is the 0-based position. NULL stands for any other value. */
public enum PenStyle {
    NO_STYLE(0), BLUR(1), NEON(2), TEXTURE(3), NULL(-1);

    private final int value;

    PenStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PenStyle fromValue(int value) {
        for (PenStyle style : values()) {
            // NULL is never matched here. -1 and any unknown value, such as 7, fall through to it,
            // while 2 returns NEON.
            if (style.value == value && style != NULL) return style;
        }
        return NULL;
    }
}
