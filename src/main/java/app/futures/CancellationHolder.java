/*
 * Wraps a CancellationException in an immutable holder whose single public field exposes it
 * unchanged.
 */
package app.futures;

import java.util.concurrent.CancellationException;

public final class CancellationHolder {
  public final CancellationException cancellation;

  public CancellationHolder(CancellationException cancellationException) {
    this.cancellation = cancellationException;
  }
}
