/*
 * Supplies the jy.a_2 held in field c of the g_2 holder. get() delegates to
 * providesFeatureFlagManager, so both paths reread the field and run checkNotNullFromProvides on
 * it each call.
 */
package mx;

public final class FeatureFlagManagerFactory implements zr.c_2 {
  public final g_2 dependencies;

  public FeatureFlagManagerFactory(g_2 dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public jy.a_2 get() {
    return providesFeatureFlagManager(dependencies);
  }

  public static FeatureFlagManagerFactory create(g_2 dependencies) {
    return new FeatureFlagManagerFactory(dependencies);
  }

  public static jy.a_2 providesFeatureFlagManager(g_2 instance) {
    jy.a_2 featureFlagManager = instance.c;
    zr.f_2.checkNotNullFromProvides(featureFlagManager);
    return featureFlagManager;
  }
}
