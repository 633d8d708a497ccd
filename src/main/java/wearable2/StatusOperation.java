/*
 * Runs one service call, zzi with the stored request code, as an api operation; when the operation
 * fails, it yields a CapabilitiesResult that carries the status and a null payload.
 */
package wearable2;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class StatusOperation extends com.google.android.gms.internal.location.f_2 {
  public final int requestCode;

  public StatusOperation(com.google.android.gms.common.api.k_2 client, int param) {
    super(client, 3);
    this.requestCode = param;
  }

  @Override
  public Result createFailedResult(Status status) {
    return new CapabilitiesResult(status, null);
  }

  @Override
  public void doExecute(com.google.android.gms.common.api.b client) {
    try {
      WearableService service = (WearableService) ((ApiClientImpl) client).getService();
      ExecuteCallback callback = new ExecuteCallback(this, 4);
      service.zzi(callback, requestCode);
    } catch (Throwable thrown) {
      // Passes checked exceptions of the service call through unchanged.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rethrows any Throwable unchecked; the RuntimeException return type lets callers write throw,
   * so the compiler sees that path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
