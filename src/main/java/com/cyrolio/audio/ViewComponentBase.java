package com.cyrolio.audio;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract base for the component of a view, inside or outside a fragment. It serves no entry
 * points: no view has injected fields.
 */
public abstract class ViewComponentBase implements ViewComponent, ViewWithFragmentComponent, GeneratedComponent {
  /**
   * The int argument is ignored.
   */
  public ViewComponentBase(int i) {
  }
}
