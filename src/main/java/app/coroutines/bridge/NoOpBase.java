/*
 * Base class whose constructors, with or without an int, do nothing.
 */
package app.coroutines.bridge;

public class NoOpBase {

    public NoOpBase() {
    }

    public NoOpBase(int i) {
    }
}
