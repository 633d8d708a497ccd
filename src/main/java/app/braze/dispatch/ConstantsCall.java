/*
 * Defers one of thirty argument-free lookups behind the ut.a_2 interface. The selector fixed at
 * construction decides, on each invoke, which static method to call or which holder's static value
 * field to read, and that result is returned as is.
 */
package app.braze.dispatch;

import com.lorrefen.mobile_core.models.SPCampaignEnv;
import com.lorrefen.mobile_core.models.SPCampaignType;
import holders.ConstantHolder;
import holders.DefaultHolder;
import holders.SharedHolder;
import holders.SingletonHolder;
import holders.StaticHolder;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class ConstantsCall implements ut.a_2 {
  /**
   * Fixed at construction; values 0 to 28 pick a specific case, and every other value, including
   * negatives and anything from 29 up, reads SingletonHolder.value.
   */
  public final int selector;

  public ConstantsCall(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke() {
    // Cases 0 to 24 call static methods, so each invoke runs the call again. Cases 25 to 28 and
    // the default only read a static field, so the result reflects that field at call time, not at
    // construction.
    switch (selector) {
      case 0:
        return com.braze.managers.s0_2.j();
      case 1:
        return com.braze.managers.t_2.e();
      case 2:
        return com.braze.managers.t_2.a();
      case 3:
        return com.braze.managers.t_2.g();
      case 4:
        return com.braze.managers.t0_2.a();
      case 5:
        return com.braze.managers.t0_2.b();
      case 6:
        return com.braze.managers.t0_2.c();
      case 7:
        return com.braze.managers.t0_2.d();
      case 8:
        return com.braze.managers.t0_2.e();
      case 9:
        return com.braze.managers.t0_2.f();
      case 10:
        return com.braze.managers.v_2.a();
      case 11:
        return com.braze.managers.y_2.b();
      case 12:
        return com.braze.managers.y_2.e();
      case 13:
        return com.braze.managers.y_2.c();
      case 14:
        return com.braze.managers.y_2.d();
      case 15:
        return com.braze.managers.z_2.a();
      case 16:
        return com.braze.managers.z_2.b();
      case 17:
        return com.braze.ui.feed.BrazeImageSwitcher.a();
      case 18:
        return com.braze.models.Banner.b();
      case 19:
        return com.braze.models.FeatureFlag.b();
      case 20:
        return com.braze.models.a_2.a();
      case 21:
        return com.braze.models.a_2.b();
      case 22:
        return com.braze.models.n_2.b();
      case 23:
        return SPCampaignEnv.a();
      case 24:
        return SPCampaignType.a();
      case 25:
        return ConstantHolder.value;
      case 26:
        return DefaultHolder.value;
      case 27:
        return StaticHolder.value;
      case 28:
        return SharedHolder.value;
      default:
        return SingletonHolder.value;
    }
  }
}
