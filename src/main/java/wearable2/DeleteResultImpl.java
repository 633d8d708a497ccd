/*
 * Pairs a call's Status with a count of deleted items in two public final fields, stored
 * unchecked, so a negative or zero count passes through.
 */
package wearable2;

import com.google.android.gms.common.api.Status;

import wearable.DeleteResult;

/**
 * {@link DeleteResult} implementation.
 */
public final class DeleteResultImpl implements DeleteResult {
  public final Status status;
  public final int numDeleted;

  public DeleteResultImpl(Status status, int numDeleted) {
    this.status = status;
    this.numDeleted = numDeleted;
  }

  @Override
  public int getNumDeleted() {
    return numDeleted;
  }

  @Override
  public Status getStatus() {
    return status;
  }
}
