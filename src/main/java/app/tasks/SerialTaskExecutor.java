/*
 * Runs submitted work one piece at a time on a wrapped ExecutorService. Under lock, every submit
 * method attaches its work to the current tail with continueWithTask, stores the resulting task as
 * the new tail and returns it. continueWithTask fires whether the earlier task succeeded, failed
 * or was cancelled, so one failure does not block later work.
 */
package app.tasks;

import com.braze.ui.inappmessage.g_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.s_2;

import gk.i_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SerialTaskExecutor implements Executor {

    public final ExecutorService executor;
    /**
     * Guards tail; without it two threads could chain onto the same tail, and their work could run
     * at the same time.
     */
    public final Object lock = new Object();

    // Each submission chains onto this task, so submitted work runs in order.
    public Task<Void> tail = Tasks.forResult((Void) null);

    public SerialTaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public final Task submit(Runnable runnable) {

        synchronized (this.lock) {

            Executor workExecutor = this.executor;
            Task<Void> newTask = this.tail.continueWithTask(workExecutor, new s_2(runnable, 8));

            this.tail = newTask;
            return newTask;
        }
    }

    public final <T> Task<T> submit(Callable<T> callable) {

        synchronized (this.lock) {

            Executor workExecutor = this.executor;
            // Kind 0 makes the continuation wrap the callable's plain value with Tasks.forResult.
            Task<T> newTask = this.tail.continueWithTask(workExecutor, new CallableContinuation(callable, 0));
            this.tail = (Task<Void>) newTask;

            return newTask;
        }
    }

    public final <T> Task<T> submitTask(Callable<Task<T>> callable) {

        synchronized (this.lock) {

            Executor workExecutor = this.executor;
            // Kind 1 expects the callable to return a Task; the new tail completes only when that
            // inner task does.
            Task<T> newTask = this.tail.continueWithTask(workExecutor, new CallableContinuation(callable, 1));
            this.tail = (Task<Void>) newTask;

            return newTask;
        }
    }

    public final <T, R> Task<R> submitTask(Callable<Task<T>> callable, Continuation continuation) {

        synchronized (this.lock) {

            Executor workExecutor = this.executor;
            Task<T> firstTask = this.tail.continueWithTask(workExecutor, new CallableContinuation(callable, 2));

            Executor nextExecutor = this.executor;
            // The caller's continuation runs after the first task, and tail becomes its result, so
            // later work waits for both steps.
            Task<R> finalTask = firstTask.continueWithTask(nextExecutor, continuation);

            this.tail = (Task<Void>) finalTask;

            return finalTask;
        }
    }

    public final <T, R> Task<R> submitTaskOnSuccess(Callable<Task<T>> callable, i_2 callback) {

        synchronized (this.lock) {

            Executor workExecutor = this.executor;
            Task<T> firstTask = this.tail.continueWithTask(workExecutor, new CallableContinuation(callable, 3));

            workExecutor = this.executor;
            Task<R> finalTask = firstTask.continueWithTask(workExecutor, new s_2(callback, 9));

            this.tail = (Task<Void>) finalTask;

            return finalTask;
        }
    }

    // Blocks until the work queued so far has run, for at most 30 seconds.
    public final void await() throws ExecutionException, InterruptedException, TimeoutException {
        // Queues a marker through submit, so its completion means everything queued before it has
        // finished.
        Task<Void> voidTask = this.submit(new g_2(1));
        TimeUnit sec = TimeUnit.SECONDS;
        // Throws TimeoutException if the marker is not done within 30 seconds, and
        // ExecutionException if it failed.
        Tasks.await(voidTask, 30L, sec);
        Thread.sleep(1L);
    }

    @Override
    public final void execute(Runnable runnable) {
        // Bypasses the chain, so this runnable is not ordered after submitted work.
        executor.execute(runnable);
    }

    public final ExecutorService getExecutor() {
        return executor;
    }
}
