/*
 * Holds a timestamp, a sequence number, a tag and a GeofenceTransitionType so that a four-argument
 * static i_2 method can run later through invoke, with the selector choosing between a and b.
 */
package app.braze.dispatch;

import com.braze.enums.GeofenceTransitionType;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class GeofenceCall implements ut.a_2 {
  public final int selector;

  public final long timestamp;

  public final int sequence;

  public final String tag;

  public final GeofenceTransitionType transitionType;

  public GeofenceCall(
      long timestamp,
      int sequence,
      String tag,
      GeofenceTransitionType transitionType,
      int selector) {
    this.selector = selector;
    this.timestamp = timestamp;
    this.sequence = sequence;
    this.tag = tag;
    this.transitionType = transitionType;
  }

  @Override
  public final Object invoke() {
    // Selector 0 runs a and any other value runs b; both receive the four stored values in
    // constructor order.
    switch (selector) {
      case 0:
        return com.braze.managers.i_2.a(
            this.timestamp, this.sequence, this.tag, this.transitionType);
      default:
        return com.braze.managers.i_2.b(
            this.timestamp, this.sequence, this.tag, this.transitionType);
    }
  }
}
