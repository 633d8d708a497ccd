/*
 * Stores three long values so that a three-argument static method can run later through invoke:
 * n_2.a for selector 0, and otherwise c_2.a in the triggers package.
 */
package app.braze.dispatch;

/** Zero-argument callback that runs the call picked by {@code selector}. */
public final class TimestampCall implements ut.a_2 {
  public final int selector;

  public final long first;

  public final long second;

  public final long third;

  public TimestampCall(long first, long second, long third, int selector) {
    this.selector = selector;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object invoke() {
    // Both targets receive the values in constructor order: first, second, then third.
    switch (selector) {
      case 0:
        return com.braze.managers.n_2.a(this.first, this.second, this.third);
      default:
        return com.braze.triggers.managers.c_2.a(this.first, this.second, this.third);
    }
  }
}
