/*
 * Presents a CompletableDeferredImpl as a Deferred by forwarding state queries, cancellation,
 * completion handlers, child attachment, await, join and select clauses to the wrapped job, which
 * is the only state this class holds. The CoroutineContext element operations go through the
 * default element implementations with the wrapped job as the element, so context lookups, folds
 * and key removal see that job rather than this wrapper.
 */
package app.futures;

import cu.n_2;

import java.util.concurrent.CancellationException;

import ft.z_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.CompletableDeferredImpl;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause0;
import kotlinx.coroutines.selects.SelectClause1;

import kt.a_2;

import functions.l_2;
import functions.p_2;

public final class JobDelegate implements Deferred {
  @Override
  public boolean isActive() {
    return job.isActive();
  }

  @Override
  public boolean isCompleted() {
    return job.isCompleted();
  }

  @Override
  public boolean isCancelled() {
    return job.isCancelled();
  }

  /**
   * The wrapped job. Every call except plus(Job) and getKey reaches it, so its lifecycle is the
   * one callers observe.
   */
  public final CompletableDeferredImpl job;

  public JobDelegate(CompletableDeferredImpl job) {
    this.job = job;
  }

  @Override
  public void cancel(CancellationException cause) {
    job.cancel(cause);
  }

  @Override
  public DisposableHandle invokeOnCompletion(l_2 handler) {
    return job.invokeOnCompletion(handler);
  }

  @Override
  public ChildHandle attachChild(ChildJob child) {
    return job.attachChild(child);
  }

  @Override
  public Object await(a_2<Object> continuation) {
    return job.await(continuation);
  }

  @Override
  public Job getParent() {
    return job.getParent();
  }

  @Override
  @ft.e_2
  public Job plus(Job other) {
    // The wrapped job is ignored here: combining with another job yields that other job unchanged.
    return other;
  }

  @Override
  public boolean start() {
    return job.start();
  }

  @Override
  @ft.e_2
  public boolean cancel(Throwable th) {
    // The result of the wrapped cancel is discarded and true is returned regardless, so the value
    // says nothing about whether this call changed the job's state.
    job.cancel(th);
    return true;
  }

  @Override
  public CancellationException getCancellationException() {
    return job.getCancellationException();
  }

  @Override
  public Object getCompleted() {
    // Reads the job's internal completed value, so any behaviour before completion is whatever the
    // wrapped job does.
    return job.getCompletedInternal$kotlinx_coroutines_core();
  }

  @Override
  public Throwable getCompletionExceptionOrNull() {
    return job.getCompletionExceptionOrNull();
  }

  @Override
  public SelectClause1 getOnAwait() {
    return job.m();
  }

  @Override
  public SelectClause0 getOnJoin() {
    return job.getOnJoin();
  }

  @Override
  public Object join(a_2<? super z_2> continuation) {
    return job.join(continuation);
  }

  @Override
  public n_2 getChildren() {
    return job.getChildren();
  }

  @Override
  public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, l_2 handler) {
    return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
  }

  @Override
  public CoroutineContext plus(CoroutineContext coroutineContext) {
    return CoroutineContext.Element.DefaultImpls.plus(job, coroutineContext);
  }

  @Override
  public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
    return CoroutineContext.Element.DefaultImpls.minusKey(job, key);
  }

  @Override
  public <R> R fold(R initial, p_2 operation) {
    return CoroutineContext.Element.DefaultImpls.fold(job, initial, operation);
  }

  @Override
  public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
    return CoroutineContext.Element.DefaultImpls.get(job, key);
  }

  @Override
  @ft.e_2
  public void cancel() {
    // A null cause leaves the choice of cancellation exception to the wrapped job.
    job.cancel(null);
  }

  @Override
  public CoroutineContext.Key<?> getKey() {
    // Reporting Job.Key makes this wrapper occupy the same context slot as any other job.
    return Job.Key;
  }
}
