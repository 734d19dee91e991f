/*
 * An immutable pair of ints; SwatchSet recognizes the SPECIAL instance by reference, not by its
 * values.
 */
package unnamed;

/**
 * A particle swatch: a type and a value. SPECIAL has type -3.
 */
public final class Swatch {
    public static final Swatch SPECIAL = new Swatch(-3, 0);

    public final int type;
    public final int value;

    public Swatch(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
