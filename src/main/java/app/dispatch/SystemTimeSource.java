/*
 * Clock backed by System.nanoTime, whose readings only mean something as differences between
 * calls.
 */
package app.dispatch;

public final class SystemTimeSource
    extends TimeSource {

    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

    public SystemTimeSource() {
        super(0);
    }
}
