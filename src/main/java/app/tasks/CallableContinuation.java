package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * The previous task's outcome is ignored, so the callable runs whether that task succeeded or
 * failed. Kinds other than 0 must return a Task, or the cast throws.
 */
public final class CallableContinuation implements Continuation {

    public final Callable callable;

    public final int kind;

    public CallableContinuation(Callable callable, int kind) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public final Object then(Task task) throws Exception {

        // Kind 0 wraps a plain result in a finished task; the other kinds already return a task.
        switch (this.kind) {
            case 0:
                return Tasks.forResult(this.callable.call());

            case 1:
                return (Task) this.callable.call();
        }

        return (Task) this.callable.call();
    }
}
