package app.connection;

import com.google.android.gms.common.ConnectionResult;

/**
 * An interface for callbacks that occur when the client fails to connect to the service.
 */
public interface ConnectionFailedListener {
  /**
   * Called when there was an error connecting the client to the service.
   *
   * @param connectionResult An object containing more information about the error. See
   *                         {@link ConnectionResult} for possible error
   *                         codes.
   */
  void onConnectionFailed(ConnectionResult connectionResult);
}
