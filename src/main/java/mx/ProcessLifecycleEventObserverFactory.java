/*
 * Unlike the module-reading factories, obtains its my.a_2 from my.a_2.Companion.newInstance().
 * get() runs that call again each time rather than reading a stored value.
 */
package mx;

public final class ProcessLifecycleEventObserverFactory implements zr.c_2 {
  public final l_2 componentModule;

  public ProcessLifecycleEventObserverFactory(l_2 componentModule) {
    this.componentModule = componentModule;
  }

  @Override
  public my.a_2 get() {
    return provideProcessLifecycleEventObserver$zendesk_zendesk_android(componentModule);
  }

  public static ProcessLifecycleEventObserverFactory create(
      l_2 componentModule) {
    return new ProcessLifecycleEventObserverFactory(componentModule);
  }

  public static my.a_2 provideProcessLifecycleEventObserver$zendesk_zendesk_android(
      l_2 instance) {
    return my.a_2.Companion.newInstance();
  }
}
