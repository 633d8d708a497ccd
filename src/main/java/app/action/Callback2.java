/*
 * Declares a single callback taking no arguments and returning nothing.
 */
package app.action;

public interface Callback2 {
    public void invoke();
}
