package activity;

/**
 * Returns only for null. Any instance fails, just as a failed cast would.
 */
public abstract class NullCastCheck {

    // Only null can pass a cast to a type that has no instances.
    public static void throwIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
