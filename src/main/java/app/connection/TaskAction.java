/*
 * Minimal base for an action with a single run method; the int constructor ignores its argument.
 */
package app.connection;

public abstract class TaskAction {
    public TaskAction() {
    }

    public abstract void run();

    public TaskAction(int i) {
    }
}
