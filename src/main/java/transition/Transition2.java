/*
 * Defines a one-method action that applies a prepared transition when called, taking nothing and
 * returning nothing.
 */
package transition;

public interface Transition2 {
    void transition();
}
