/*
 * Adapts an m_2 instance to IEventSubscriber, passing each triggered event with that manager to
 * the m_2.a overload that the selector chooses.
 */
package app.braze.dispatch;

import com.braze.events.IEventSubscriber;

/** Event subscriber that forwards to the handler picked by {@code selector}. */
public final class EventSubscriber implements IEventSubscriber {
  public final int selector;

  public final com.braze.managers.m_2 manager;

  public EventSubscriber(com.braze.managers.m_2 manager, int selector) {
    this.selector = selector;
    this.manager = manager;
  }

  @Override
  public final void trigger(Object event) {
    // An event that is not of the type the selector expects (0: s_2, 1: u_2, otherwise v_2) throws
    // ClassCastException before m_2.a runs.
    switch (selector) {
      case 0:
        com.braze.managers.m_2.a(this.manager, (com.braze.events.internal.s_2) event);
        return;
      case 1:
        com.braze.managers.m_2.a(this.manager, (com.braze.events.internal.u_2) event);
        return;
      default:
        com.braze.managers.m_2.a(this.manager, (com.braze.events.internal.v_2) event);
        return;
    }
  }
}
