package com.cyrolio.audio;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

/**
 * Abstract base for the component of one view model: the maps HiltViewModelFactory reads to build
 * a view model by class.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * The int argument is ignored.
   */
  public ViewModelComponentBase(int i) {
  }

  @Override
  public abstract Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap();

  @Override
  public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();
}
