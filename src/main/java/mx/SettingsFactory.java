/*
 * Supplies the zx.c_2 kept in field d of the g_2 holder, read anew and passed to
 * checkNotNullFromProvides on every get() call.
 */
package mx;

public final class SettingsFactory implements zr.c_2 {
  public final g_2 dependencies;

  public SettingsFactory(g_2 dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public zx.c_2 get() {
    return providesSettings(dependencies);
  }

  public static SettingsFactory create(g_2 dependencies) {
    return new SettingsFactory(dependencies);
  }

  public static zx.c_2 providesSettings(g_2 instance) {
    zx.c_2 settings = instance.d;
    zr.f_2.checkNotNullFromProvides(settings);
    return settings;
  }
}
