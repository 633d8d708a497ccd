/*
 * Binds an l_2 model so that one of five single-argument static r_2 methods can be run on it later
 * through invoke.
 */
package app.braze.dispatch;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class ModelCall implements ut.a_2 {
  public final int selector;

  public final com.braze.models.l_2 model;

  public ModelCall(com.braze.models.l_2 model, int selector) {
    this.selector = selector;
    this.model = model;
  }

  @Override
  public final Object invoke() {
    // Selectors 0 to 3 call e, c, d and b in that order, and any other value calls a.
    switch (selector) {
      case 0:
        return com.braze.managers.r_2.e(this.model);
      case 1:
        return com.braze.managers.r_2.c(this.model);
      case 2:
        return com.braze.managers.r_2.d(this.model);
      case 3:
        return com.braze.managers.r_2.b(this.model);
      default:
        return com.braze.managers.r_2.a(this.model);
    }
  }
}
