/*
 * Wraps one value, so two entries are equal when their values are equal or both null, and the hash
 * matches that rule.
 */
package unnamed;

import java.util.Objects;

/** One value of a SparseArray; entries compare and hash by their value. */
public class SparseEntry implements Cloneable {
    public Object value;

    @Override
    public SparseEntry clone() {
        try {
            // The copy is shallow, so the clone shares the same value object.
            return (SparseEntry) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SparseEntry && Objects.equals(value, ((SparseEntry) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
