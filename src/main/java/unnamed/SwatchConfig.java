/*
 * An immutable record of a swatch's type, value and special flag, all set once in the constructor.
 */
package unnamed;

/**
 * A stored particle swatch: a type and a value, or the special swatch.
 */
public final class SwatchConfig {
    public final int type;
    public final int value;
    public final boolean special;

    public SwatchConfig(int type, int value, boolean special) {
        this.type = type;
        this.value = value;
        this.special = special;
    }
}
