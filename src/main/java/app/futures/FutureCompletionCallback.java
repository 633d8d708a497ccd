package app.futures;

import com.google.common.util.concurrent.FutureCallback;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CompletableDeferredImpl;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Listener that completes a converted coroutine {@link kotlinx.coroutines.Deferred} when the related
 * future completes successfully or with an exception.
 */
public final class FutureCompletionCallback implements FutureCallback {

  public final CompletableDeferredImpl deferred;

  public FutureCompletionCallback(CompletableDeferredImpl deferred) {
    this.deferred = deferred;
  }

  @Override
  public void onSuccess(Object result) {
    Object outcome;
    try {
      // Any throwable raised while completing is caught and wrapped in a Result instead of
      // propagating to the future's callback.
      outcome = Result.constructor_impl(deferred.makeCompleting$kotlinx_coroutines_core(result));
    } catch (Throwable t) {
      outcome = Result.constructor_impl(ResultKt.createFailure(t));
    }
    // A failure while completing is reported to the default exception handler
    Throwable failure = Result.exceptionOrNull_impl(outcome);
    // Such a failure goes to the default coroutine exception handler with an empty context, since
    // the callback has no scope of its own.
    if (failure != null) {
      CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, failure);
    }
  }

  @Override
  public void onFailure(Throwable t) {
    Object outcome;
    try {
      // Same handling as onSuccess, but completes the deferred with the future's exception.
      outcome = Result.constructor_impl(deferred.completeExceptionally(t));
    } catch (Throwable error) {
      outcome = Result.constructor_impl(ResultKt.createFailure(error));
    }
    // A failure while completing is reported to the default exception handler
    Throwable failure = Result.exceptionOrNull_impl(outcome);
    if (failure != null) {
      CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, failure);
    }
  }
}
