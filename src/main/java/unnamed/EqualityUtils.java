/*
 * Null-tolerant equality: identical references, including two nulls, are equal; otherwise a must
 * be non-null and equal b.
 */
package unnamed;

public final class EqualityUtils extends EqualityBase {

    public static boolean equal(Object a, Object b) {

        if (a == b) {
            return true;
        }
        if (a == null || !a.equals(b)) {
            return false;
        }
        return true;
    }
}
