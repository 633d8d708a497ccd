package wearable2;

public abstract class NullSafeEquals {
    /**
     * Returns true for the same reference, both null included. A null first argument with a
     * non-null second gives false.
     */
    public static boolean areEqual(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj != null) {
            return obj.equals(obj2);
        }
        return false;
    }
}
