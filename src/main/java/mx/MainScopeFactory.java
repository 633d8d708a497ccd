/*
 * Supplies the CoroutineScope stored in field b of the module. The same module also yields the
 * Context from field a and the d_2 from field c, through the sibling factories.
 */
package mx;

import kotlinx.coroutines.CoroutineScope;

public final class MainScopeFactory implements zr.c_2 {
  public final l_2 componentModule;

  public MainScopeFactory(l_2 componentModule) {
    this.componentModule = componentModule;
  }

  @Override
  public CoroutineScope get() {
    return mainScope$zendesk_zendesk_android(componentModule);
  }

  public static MainScopeFactory create(l_2 componentModule) {
    return new MainScopeFactory(componentModule);
  }

  public static CoroutineScope mainScope$zendesk_zendesk_android(l_2 instance) {
    CoroutineScope mainScope = instance.b;
    zr.f_2.checkNotNullFromProvides(mainScope);
    return mainScope;
  }
}
