/*
 * Holds int keys paired with SparseEntry values in parallel arrays, where count marks how many
 * leading slots are in use. The constructor sizes both arrays from an ideal allocation table.
 * clone copies the keys and clones each non-null value. equals and hashCode look only at the first
 * count slots, in order.
 */
package unnamed;

public final class SparseArray implements Cloneable {
    public static final SparseEntry DELETED = new SparseEntry();
    public boolean garbage = false;
    public int[] keys;
    public SparseEntry[] values;
    public int count;

    public SparseArray() {
        this(10);
    }

    public SparseArray(int initialCapacity) {
        // Rounds the byte size up to the next ideal allocation size, if one fits.
        int desiredCapacity = initialCapacity << 2;
        int idealCapacity = desiredCapacity;
        int i = 4;
        while (true) {
            if (i < 32) {
                // Ideal sizes are powers of two minus 12: capacity 10 asks for 40 bytes, the first
                // fit is 64 - 12 = 52 at i = 6, and that gives 13 slots.
                int idealByteArraySize = (1 << i) - 12;
                if (desiredCapacity <= idealByteArraySize) {
                    idealCapacity = idealByteArraySize;
                    break;
                }
                i++;
            } else {
                // When no ideal size fits, the byte size is kept as requested.
                break;
            }
        }
        int idealIntArraySize = idealCapacity / 4;
        this.keys = new int[idealIntArraySize];
        this.values = new SparseEntry[idealIntArraySize];
        this.count = 0;
    }

    public final int size() {
        return this.count;
    }

    public final SparseEntry valueAt(int index) {
        return this.values[index];
    }

    @Override
    public final Object clone() {
        int size = this.count;
        // The copy is sized for exactly count entries after rounding, so it may have less spare
        // room than the original.
        SparseArray sparseArray = new SparseArray(size);
        System.arraycopy(this.keys, 0, sparseArray.keys, 0, size);
        for (int i = 0; i < size; i++) {
            if (this.values[i] != null) {
                // Each non-null value is cloned on its own, and null slots stay null in the copy.
                sparseArray.values[i] = this.values[i].clone();
            }
        }
        sparseArray.count = size;
        return sparseArray;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SparseArray)) {
            return false;
        }
        SparseArray other = (SparseArray) o;
        if (this.count != other.count) {
            return false;
        }
        // Keys are compared slot by slot, so the same pairs stored in a different order compare
        // unequal.
        boolean equal = true;
        int i = 0;
        while (true) {
            if (i >= this.count) {
                break;
            } else if (this.keys[i] != other.keys[i]) {
                equal = false;
                break;
            } else {
                i++;
            }
        }
        if (equal) {
            // Values are compared only after every used key slot has matched.
            for (int j = 0; j < this.count; j++) {
                if (!this.values[j].equals(other.values[j])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 17;
        for (int i = 0; i < this.count; i++) {
            // Folds each key and value hash into a running 31-based hash over the used slots in
            // order, matching what equals compares.
            hashCode = (((hashCode * 31) + this.keys[i]) * 31) + this.values[i].hashCode();
        }
        return hashCode;
    }
}
