package unnamed;

public final class EqualityUtils extends EqualityBase {

    public static boolean equal(Object obj, Object obj2) {

        if (obj == obj2) {
            return true;
        }
        if (obj == null || !obj.equals(obj2)) {
            return false;
        }
        return true;
    }
}
