/*
 * Keeps a single ComposableLambdaImpl that wraps PlayStopColumn.INSTANCE. It is created once in
 * the static block and returned by getLambda_1$design_release.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class DesignComposableSingletons {
  public static final DesignComposableSingletons INSTANCE = new DesignComposableSingletons(0);
  
  public static final ComposableLambdaImpl lambda1;
  
  static {
    // The arguments are the lambda's integer key, a false tracked flag, and the block it wraps.
    lambda1 = new ComposableLambdaImpl(-1189598623, false, PlayStopColumn.INSTANCE);
  }
  
  public DesignComposableSingletons() {}
  
  public DesignComposableSingletons(int ignored) {}
  
  public final Function2 getLambda_1$design_release() {
    return lambda1;
  }
}
