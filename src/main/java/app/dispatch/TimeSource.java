/*
 * Abstract nanosecond clock; both constructors do nothing, and the int one ignores its argument.
 */
package app.dispatch;

public abstract class TimeSource {

    public TimeSource() {
    }

    public abstract long nanoTime();

    public TimeSource(int i) {
    }

}
