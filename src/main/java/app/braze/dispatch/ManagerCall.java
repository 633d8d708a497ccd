/*
 * Binds an m_2 instance so that one of three single-argument static m_2 methods can be run later
 * through invoke.
 */
package app.braze.dispatch;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class ManagerCall implements ut.a_2 {
  public final int selector;

  public final com.braze.managers.m_2 manager;

  public ManagerCall(com.braze.managers.m_2 manager, int selector) {
    this.selector = selector;
    this.manager = manager;
  }

  @Override
  public final Object invoke() {
    // Selector 0 calls c, 1 calls a, and every other value calls b.
    switch (selector) {
      case 0:
        return com.braze.managers.m_2.c(this.manager);
      case 1:
        return com.braze.managers.m_2.a(this.manager);
      default:
        return com.braze.managers.m_2.b(this.manager);
    }
  }
}
