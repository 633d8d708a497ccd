/*
 * Abstract Hilt activity component for MainActivity. It merges MainActivityInjector with the entry
 * points Hilt uses to reach the fragment, view and view-model component builders and the default
 * view-model factory. A concrete subclass must implement every abstract method. getViewModelKeys
 * supplies the class-keyed map Hilt reads for the view models it manages, and injectMainActivity
 * fills the activity's injected fields.
 */
package com.cyrolio.audio;

import java.util.Map;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MainActivityComponentBase implements MainActivityInjector, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
  public MainActivityComponentBase() {
  }

  @Override
  public abstract FragmentComponentBuilder fragmentComponentBuilder();

  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  @Override
  public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

  @Override
  public abstract Map<Class<?>, Boolean> getViewModelKeys();

  @Override
  public abstract void injectMainActivity(MainActivity mainActivity);

  @Override
  public abstract ViewComponentBuilder viewComponentBuilder();

  /**
   * The int argument is ignored; the body is empty, like the no-arg constructor's.
   */
  public MainActivityComponentBase(int i) {
  }
}
