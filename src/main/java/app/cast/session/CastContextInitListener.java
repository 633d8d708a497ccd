/*
 * Turns the Bundle passed to onSuccess into a new CastStateInfo on the held CastContext, replacing
 * any earlier one.
 */
package app.cast.session;

import android.os.Bundle;

import gk.g_2;

public final class CastContextInitListener implements g_2 {
  public final CastContext castContext;

  public CastContextInitListener(CastContext castContext) {
    this.castContext = castContext;
  }

  @Override
  public final void onSuccess(Object obj) {
    CastContext castContext = this.castContext;
    Bundle bundle = (Bundle) obj;
    // Throws NullPointerException here when castContext is null.
    castContext.getClass();
    castContext.castStateInfo = new CastStateInfo(bundle);
  }
}
