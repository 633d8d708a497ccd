/*
 * Returns the current wall-clock time in milliseconds from System.currentTimeMillis, through one
 * shared instance created on the first getInstance call.
 */
package app.clock;

public final class SystemClock2 implements Clock2 {

    public static SystemClock2 instance;

    public static SystemClock2 getInstance() {
        if (instance == null) {
            instance = new SystemClock2();
        }
        return instance;
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
