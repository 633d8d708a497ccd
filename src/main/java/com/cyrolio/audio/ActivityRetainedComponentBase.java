/*
 * Abstract contract for the activity-retained Hilt component. It joins the retained component
 * marker with the entry points that Hilt's managers call, so a concrete subclass must supply two
 * things: the builder that opens activity components and the retained lifecycle object.
 */
package com.cyrolio.audio;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  public ActivityRetainedComponentBase() {
  }

  @Override
  public abstract ActivityComponentBuilder activityComponentBuilder();

  @Override
  public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

  /**
   * The int argument is ignored and the body is empty, so it behaves like the no-arg constructor.
   */
  public ActivityRetainedComponentBase(int i) {
  }
}
