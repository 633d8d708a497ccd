/*
 * Supplies the xx.b held in field b of the g_2 holder, rereading it and passing it to
 * checkNotNullFromProvides on each get() call.
 */
package mx;

public final class MessagingFactory implements zr.c_2 {
  public final g_2 dependencies;

  public MessagingFactory(g_2 dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public xx.b get() {
    return providesMessaging(dependencies);
  }

  public static MessagingFactory create(g_2 dependencies) {
    return new MessagingFactory(dependencies);
  }

  public static xx.b providesMessaging(g_2 instance) {
    xx.b messaging = instance.b;
    zr.f_2.checkNotNullFromProvides(messaging);
    return messaging;
  }
}
