/*
 * Supplies the Android Context stored in field a of its module. get() and the static method share
 * one path, which rereads the field and passes it to checkNotNullFromProvides on every call.
 */
package mx;

import android.content.Context;

public final class ContextFactory implements zr.c_2 {
  public final l_2 componentModule;

  public ContextFactory(l_2 componentModule) {
    this.componentModule = componentModule;
  }

  @Override
  public Context get() {
    return context$zendesk_zendesk_android(componentModule);
  }

  public static Context context$zendesk_zendesk_android(l_2 instance) {
    Context context = instance.a;
    zr.f_2.checkNotNullFromProvides(context);
    return context;
  }

  public static ContextFactory create(l_2 componentModule) {
    return new ContextFactory(componentModule);
  }
}
