/*
 * Captures a timestamp, an i_2 instance and a tag so that one of two static i_2 methods can be run
 * later with those three values through invoke.
 */
package app.braze.dispatch;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class EventCall implements ut.a_2 {
  public final int selector;

  public final long timestamp;

  public final com.braze.managers.i_2 manager;

  public final String tag;

  public EventCall(long timestamp, com.braze.managers.i_2 manager, String tag, int selector) {
    this.selector = selector;
    this.timestamp = timestamp;
    this.manager = manager;
    this.tag = tag;
  }

  @Override
  public final Object invoke() {
    // Selector 0 calls a, and every other value calls b.
    switch (selector) {
      case 0:
        return com.braze.managers.i_2.a(this.timestamp, this.manager, this.tag);
      default:
        return com.braze.managers.i_2.b(this.timestamp, this.manager, this.tag);
    }
  }
}
