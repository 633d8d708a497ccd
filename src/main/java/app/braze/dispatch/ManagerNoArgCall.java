/*
 * Defers one of thirty argument-free static calls on m_2, n_2, n0_2, o_2, p_2, q_2, r_2, s_2 and
 * s0_2 behind ut.a_2. The selector fixed at construction chooses which call invoke runs and
 * returns.
 */
package app.braze.dispatch;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class ManagerNoArgCall implements ut.a_2 {
  /**
   * Only 0 to 28 name a specific case; any other value, whether negative or larger, runs s0_2.f.
   */
  public final int selector;

  public ManagerNoArgCall(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke() {
    // The call is made afresh on each invoke, so invoking the same instance twice runs the chosen
    // method twice. Cases are grouped by class: 0 to 11 call m_2, 12 and 13 n_2, 14 and 15 n0_2,
    // 16 o_2, 17 p_2, 18 q_2, 19 to 23 r_2, 24 s_2, and the rest s0_2.
    switch (selector) {
      case 0:
        return com.braze.managers.m_2.c();
      case 1:
        return com.braze.managers.m_2.x();
      case 2:
        return com.braze.managers.m_2.i();
      case 3:
        return com.braze.managers.m_2.j();
      case 4:
        return com.braze.managers.m_2.E();
      case 5:
        return com.braze.managers.m_2.a();
      case 6:
        return com.braze.managers.m_2.p();
      case 7:
        return com.braze.managers.m_2.q();
      case 8:
        return com.braze.managers.m_2.k();
      case 9:
        return com.braze.managers.m_2.l();
      case 10:
        return com.braze.managers.m_2.m();
      case 11:
        return com.braze.managers.m_2.g();
      case 12:
        return com.braze.managers.n_2.c();
      case 13:
        return com.braze.managers.n_2.d();
      case 14:
        return com.braze.managers.n0_2.a();
      case 15:
        return com.braze.managers.n0_2.b();
      case 16:
        return com.braze.managers.o_2.a();
      case 17:
        return com.braze.managers.p_2.a();
      case 18:
        return com.braze.managers.q_2.a();
      case 19:
        return com.braze.managers.r_2.m();
      case 20:
        return com.braze.managers.r_2.j();
      case 21:
        return com.braze.managers.r_2.b();
      case 22:
        return com.braze.managers.r_2.c();
      case 23:
        return com.braze.managers.r_2.e();
      case 24:
        return com.braze.managers.s_2.a();
      case 25:
        return com.braze.managers.s0_2.h();
      case 26:
        return com.braze.managers.s0_2.b();
      case 27:
        return com.braze.managers.s0_2.d();
      case 28:
        return com.braze.managers.s0_2.e();
      default:
        return com.braze.managers.s0_2.f();
    }
  }
}
