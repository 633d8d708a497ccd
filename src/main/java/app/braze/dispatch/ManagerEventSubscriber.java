/*
 * Adapts an s0_2 instance to IEventSubscriber, forwarding each event with that manager to the
 * s0_2.a overload that the selector picks.
 */
package app.braze.dispatch;

import com.braze.events.IEventSubscriber;
import com.braze.managers.s0_2;

/** Event subscriber that forwards to the handler picked by {@code selector}. */
public final class ManagerEventSubscriber implements IEventSubscriber {
  public final int selector;

  public final s0_2 manager;

  public ManagerEventSubscriber(s0_2 manager, int selector) {
    this.selector = selector;
    this.manager = manager;
  }

  @Override
  public final void trigger(Object event) {
    // Selector 0 casts the event to q_2 and any other value casts it to t_2; an event of the wrong
    // type throws ClassCastException.
    switch (selector) {
      case 0:
        s0_2.a(this.manager, (com.braze.events.internal.q_2) event);
        return;
      default:
        s0_2.a(this.manager, (com.braze.events.internal.t_2) event);
        return;
    }
  }
}
