/*
 * Null-tolerant equality: identical references, including two nulls, are equal, and a null first
 * argument matches nothing else.
 */
package wearable2;

public abstract class NullSafeEquals {
    public static boolean areEqual(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (first != null) {
            return first.equals(second);
        }
        return false;
    }
}
