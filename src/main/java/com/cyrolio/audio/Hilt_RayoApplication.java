package com.cyrolio.audio;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.di.ImageLoaderModule;
import app.di2.AppDispatchersModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of RayoApplication, as Hilt generates it for an @HiltAndroidApp class: it holds the
 * application component (AppComponentImpl) and injects the application's fields in onCreate.
 */
public abstract class Hilt_RayoApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> new AppComponentImpl(new ApplicationContextModule(Hilt_RayoApplication.this),
          new AppDispatchersModule(), new ImageLoaderModule()));

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((RayoApplicationInjector) generatedComponent()).injectRayoApplication(UnsafeCasts.<RayoApplication>unsafeCast(this));
    }
  }
}
