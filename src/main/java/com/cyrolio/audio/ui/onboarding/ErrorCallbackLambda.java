/*
 * Adapts a no-argument failure callback to a one-argument function that receives a Throwable: the
 * argument is cast to Throwable, and for every kind value onFailure runs once and Unit is
 * returned.
 */
package com.cyrolio.audio.ui.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorCallbackLambda implements Function1 {
  public final int kind;
  public final Function0 onFailure;

  public ErrorCallbackLambda(int kind, Function0 onFailure) {
    this.kind = kind;
    this.onFailure = onFailure;
  }

  @Override
  public final Object invoke(Object throwableArg) {
    Throwable throwable = (Throwable) throwableArg;
    switch (this.kind) {
      case 0:
        onFailure.invoke();
        return Unit.INSTANCE;
      default:
        onFailure.invoke();
        return Unit.INSTANCE;
    }
  }
}
