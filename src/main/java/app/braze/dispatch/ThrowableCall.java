/*
 * Holds a Throwable so that it can be passed later, through invoke, to m_2.b when the selector is
 * 0, or to Braze.i2 for any other selector.
 */
package app.braze.dispatch;

import com.braze.Braze;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class ThrowableCall implements ut.a_2 {
  public final int selector;

  public final Throwable error;

  public ThrowableCall(Throwable error, int selector) {
    this.selector = selector;
    this.error = error;
  }

  @Override
  public final Object invoke() {
    switch (selector) {
      case 0:
        return com.braze.managers.m_2.b(this.error);
      default:
        return Braze.i2(this.error);
    }
  }
}
