/*
 * Exposes the object held in the delegate field as a kotlinx Deferred and forwards each Job and
 * Deferred call to it. Context operations (fold, get, minusKey, and plus with a context) use the
 * standard CoroutineContext.Element default implementations, with the delegate as the element.
 * getKey reports Job.Key. The wrapper keeps no state of its own: cancellation, completion,
 * children and parent are all those of the delegate.
 */
package coroutines;

import java.util.concurrent.CancellationException;

import kotlin.Deprecated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause0;
import kotlinx.coroutines.selects.SelectClause1;
import kotlinx.coroutines.z_2;

public final class JobWrapper implements Deferred {
    /**
     * The target of every forwarded call; it is set once in the constructor.
     */
    public final z_2 delegate;

    @Override
    public final ChildHandle attachChild(ChildJob child) {
        return this.delegate.attachChild(child);
    }

    @Override
    @Deprecated
    public final void cancel() {
        // The deprecated no-argument form cancels with a null cause.
        this.delegate.cancel(null);
    }

    @Override
    public final void cancel(CancellationException cause) {
        delegate.cancel(cause);
    }

    @Override
    @Deprecated
    public final boolean cancel(Throwable cause) {
        // Reports true after every call; no outcome from the delegate is inspected.
        this.delegate.cancel(cause);
        return true;
    }

    @Override
    public final Object await(Continuation<Object> continuation) {
        // Suspends through the given continuation; the returned object is either the delegate's
        // result or the coroutine suspension marker.
        return this.delegate.await(continuation);
    }

    @Override
    public final <R> R fold(R initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this.delegate, initial, operation);
    }

    @Override
    public final CancellationException getCancellationException() {
        return this.delegate.getCancellationException();
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Matches against the delegate's own key, so a hit returns the delegate rather than this
        // wrapper, and a miss returns null.
        return CoroutineContext.Element.DefaultImpls.get(this.delegate, key);
    }

    @Override
    public final Sequence getChildren() {
        return this.delegate.getChildren();
    }

    @Override
    public final Object getCompleted() {
        // Reads the completed value through the delegate's internal accessor rather than a public
        // one.
        return this.delegate.getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return Job.Key;
    }

    @Override
    public final Throwable getCompletionExceptionOrNull() {
        return this.delegate.getCompletionExceptionOrNull();
    }

    @Override
    public final SelectClause1 getOnAwait() {
        return this.delegate.m();
    }

    @Override
    public final SelectClause0 getOnJoin() {
        return this.delegate.getOnJoin();
    }

    @Override
    public final Job getParent() {
        return this.delegate.getParent();
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isCompleted() {
        return this.delegate.isCompleted();
    }

    @Override
    public final Object join(Continuation<? super Unit> continuation) {
        return this.delegate.join(continuation);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Removing the delegate's key yields the empty context; any other key leaves the delegate
        // itself as the context.
        return CoroutineContext.Element.DefaultImpls.minusKey(this.delegate, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The resulting context holds the delegate, not this wrapper, combined with the given
        // context.
        return CoroutineContext.Element.DefaultImpls.plus(this.delegate, context);
    }

    @Override
    @Deprecated
    public final Job plus(Job other) {
        // Returns the given job unchanged; this wrapper is not part of the result.
        return other;
    }

    @Override
    public final DisposableHandle invokeOnCompletion(Function1 handler) {
        return this.delegate.invokeOnCompletion(handler);
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        // onCancelling and invokeImmediately pass through untouched, so the delegate decides when
        // the handler runs.
        return this.delegate.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    @Override
    public final boolean start() {
        // Returns true only when this call started the delegate; a job that was already started
        // gives false.
        return this.delegate.start();
    }

    public JobWrapper(z_2 delegate) {
        this.delegate = delegate;
    }
}
