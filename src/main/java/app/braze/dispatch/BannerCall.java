/*
 * Wraps one Banner and a selector so that one of four static h_2 methods can be deferred as a
 * ut.a_2 and run later through invoke.
 */
package app.braze.dispatch;

import com.braze.models.Banner;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class BannerCall implements ut.a_2 {
  public final int selector;

  public final Banner banner;

  public BannerCall(Banner banner, int selector) {
    this.selector = selector;
    this.banner = banner;
  }

  @Override
  public final Object invoke() {
    // Selectors 0 to 2 map to a, b and c, and any other value, including a negative one, falls
    // through to d.
    switch (selector) {
      case 0:
        return com.braze.managers.h_2.a(this.banner);
      case 1:
        return com.braze.managers.h_2.b(this.banner);
      case 2:
        return com.braze.managers.h_2.c(this.banner);
      default:
        return com.braze.managers.h_2.d(this.banner);
    }
  }
}
