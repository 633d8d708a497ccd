/*
 * A single unique Object that carries meaning only through identity when compared with ==.
 */
package app.serial;

public abstract class NullSentinel {

    public static final Object NULL_SENTINEL = new Object();
}
