/*
 * Supplies the d_2 stored in field c of its module. get() goes through the static method, which
 * rereads that field on each call and passes it to checkNotNullFromProvides before returning it.
 */
package mx;

public final class ComponentDataFactory implements zr.c_2 {
  public final l_2 componentModule;

  public ComponentDataFactory(l_2 componentModule) {
    this.componentModule = componentModule;
  }

  @Override
  public d_2 get() {
    return componentData$zendesk_zendesk_android(componentModule);
  }

  public static d_2 componentData$zendesk_zendesk_android(l_2 instance) {
    d_2 componentData = instance.c;
    zr.f_2.checkNotNullFromProvides(componentData);
    return componentData;
  }

  public static ComponentDataFactory create(l_2 componentModule) {
    return new ComponentDataFactory(componentModule);
  }
}
