/*
 * Declares the single no-argument step that applies a finished image result to its target.
 */
package app.transition;

public interface Transition2 {
    void transition ();
}
