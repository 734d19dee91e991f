/*
 * Contract for something that exposes an int value, a validity flag and a size.
 */
package unnamed;

public interface Sized {
    int getValue();

    boolean isValid();

    int size();
}
