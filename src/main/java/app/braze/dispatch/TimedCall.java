/*
 * Captures a timestamp and an i_2 instance so that a two-argument static i_2 method can run later
 * through invoke.
 */
package app.braze.dispatch;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class TimedCall implements ut.a_2 {
  public final int selector;

  public final long timestamp;

  public final com.braze.managers.i_2 manager;

  public TimedCall(long timestamp, com.braze.managers.i_2 manager, int selector) {
    this.selector = selector;
    this.timestamp = timestamp;
    this.manager = manager;
  }

  @Override
  public final Object invoke() {
    // Selector 0 calls b and every other value calls a, which is the reverse of EventCall's
    // mapping.
    switch (selector) {
      case 0:
        return com.braze.managers.i_2.b(this.timestamp, this.manager);
      default:
        return com.braze.managers.i_2.a(this.timestamp, this.manager);
    }
  }
}
