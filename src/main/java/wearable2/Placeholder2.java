/*
 * Class with no state or behaviour; both constructors, including the int one, do nothing.
 */
package wearable2;

public final class Placeholder2 {
    public Placeholder2() {
    }

    public Placeholder2(int i) {
    }
}
