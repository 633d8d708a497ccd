/*
 * Abstract Hilt component for views created inside a fragment. Alongside the FragmentComponent
 * marker, a subclass must supply the default view-model factory source and the builder for
 * view-with-fragment components.
 */
package com.cyrolio.audio;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentComponentBase implements FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {
  public ViewWithFragmentComponentBase() {
  }

  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  @Override
  public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

  /**
   * The int argument is ignored; the body is empty.
   */
  public ViewWithFragmentComponentBase(int i) {
  }
}
