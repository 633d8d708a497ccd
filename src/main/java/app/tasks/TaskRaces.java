/*
 * Joins two tasks into one returned task settled through a shared TaskCompletionSource, with both
 * tasks handing their outcome to the same continuation on a static executor.
 */
package app.tasks;

import androidx.car.app.utils.d_2;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import g4.IconSpec;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRaces {

    public static final IconSpec executor = new IconSpec(3);

    public static <T> Task<T> race(final Task<T> first, final Task<T> second) {
        final CancellationTokenSource taskCancellationTokenSource = new CancellationTokenSource();
        // Binding the completion source to this token means cancelling the token source also
        // cancels the returned task.
        final TaskCompletionSource<T> tcs = new TaskCompletionSource<>(taskCancellationTokenSource.getToken());
        // Starts false and is shared by the single continuation that both tasks use.
        final AtomicBoolean completed = new AtomicBoolean(false);
        final d_2 raceContinuation = new d_2(tcs, 9, completed, taskCancellationTokenSource);

         first.continueWithTask(executor, raceContinuation);
         second.continueWithTask(executor, raceContinuation);

        return tcs.getTask();
    }
}
