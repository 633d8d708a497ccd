/*
 * Defers one of thirty argument-free static calls on h_2, i_2, k_2, l0_2 and m_2 behind ut.a_2.
 * The selector fixed at construction decides which call invoke runs, and its result is returned as
 * is.
 */
package app.braze.dispatch;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class NoArgCall implements ut.a_2 {
  /**
   * Values 0 to 28 pick a named case; every other value, whether negative or larger, runs m_2.y.
   */
  public final int selector;

  public NoArgCall(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke() {
    // Cases are grouped by class: 0 to 8 call h_2, 9 and 10 i_2, 11 to 15 k_2, 16 l0_2, and 17
    // onward m_2. Each invoke repeats the call, so running one instance twice runs the method
    // twice.
    switch (selector) {
      case 0:
        return com.braze.managers.h_2.g();
      case 1:
        return com.braze.managers.h_2.h();
      case 2:
        return com.braze.managers.h_2.a();
      case 3:
        return com.braze.managers.h_2.b();
      case 4:
        return com.braze.managers.h_2.j();
      case 5:
        return com.braze.managers.h_2.k();
      case 6:
        return com.braze.managers.h_2.c();
      case 7:
        return com.braze.managers.h_2.m();
      case 8:
        return com.braze.managers.h_2.f();
      case 9:
        return com.braze.managers.i_2.a();
      case 10:
        return com.braze.managers.i_2.b();
      case 11:
        return com.braze.managers.k_2.c();
      case 12:
        return com.braze.managers.k_2.a();
      case 13:
        return com.braze.managers.k_2.b();
      case 14:
        return com.braze.managers.k_2.e();
      case 15:
        return com.braze.managers.k_2.f();
      case 16:
        return com.braze.managers.l0_2.a();
      case 17:
        return com.braze.managers.m_2.A();
      case 18:
        return com.braze.managers.m_2.r();
      case 19:
        return com.braze.managers.m_2.n();
      case 20:
        return com.braze.managers.m_2.u();
      case 21:
        return com.braze.managers.m_2.h();
      case 22:
        return com.braze.managers.m_2.B();
      case 23:
        return com.braze.managers.m_2.s();
      case 24:
        return com.braze.managers.m_2.t();
      case 25:
        return com.braze.managers.m_2.v();
      case 26:
        return com.braze.managers.m_2.D();
      case 27:
        return com.braze.managers.m_2.e();
      case 28:
        return com.braze.managers.m_2.b();
      default:
        return com.braze.managers.m_2.y();
    }
  }
}
