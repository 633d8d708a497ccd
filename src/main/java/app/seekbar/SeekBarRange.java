/*
 * An immutable pair of ints; nothing checks that start is at or below end.
 */
package app.seekbar;

public final class SeekBarRange {

    public final int start;
    public final int end;

    public SeekBarRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
