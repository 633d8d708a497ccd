package com.cyrolio.audio;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/*
 * The component builders that the Hilt runtime asks the components for (Hilt generates them
 * beside its component classes). Each builds one of the hand-written components of this package.
 */

/** Builds the retained component that outlives activity recreation. */
final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
  private final AppComponentImpl singletonComponent;

  ActivityRetainedCBuilder(AppComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    return this;
  }

  @Override
  public ActivityRetainedComponentImpl build() {
    return new ActivityRetainedComponentImpl(singletonComponent);
  }
}

/** Builds the component that injects the playback and messaging services. */
final class ServiceCBuilder implements ServiceComponentBuilder {
  private final AppComponentImpl singletonComponent;

  ServiceCBuilder(AppComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ServiceCBuilder service(Service service) {
    return this;
  }

  @Override
  public AudioPlaybackServiceInjector build() {
    return new AudioPlaybackServiceInjector(singletonComponent);
  }
}

/** Builds the per-activity component. */
final class ActivityCBuilder implements ActivityComponentBuilder {
  private final AppComponentImpl singletonComponent;
  private final ActivityRetainedComponentImpl activityRetainedComponent;

  ActivityCBuilder(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityCBuilder activity(Activity activity) {
    return this;
  }

  @Override
  public ActivityComponentImpl build() {
    return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
  }
}

/** Builds one view model's component around the SavedStateHandle the factory passes in. */
final class ViewModelCBuilder implements ViewModelComponentBuilder {
  private final AppComponentImpl singletonComponent;
  private final ActivityRetainedComponentImpl activityRetainedComponent;
  private SavedStateHandle savedStateHandle;

  ViewModelCBuilder(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public ViewModelComponentImpl build() {
    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
  }
}

/** Builds the component of a fragment of MainActivity. */
final class FragmentCBuilder implements FragmentComponentBuilder {
  private final AppComponentImpl singletonComponent;
  private final ActivityRetainedComponentImpl activityRetainedComponent;
  private final ActivityComponentImpl activityComponent;

  FragmentCBuilder(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentCBuilder fragment(Fragment fragment) {
    return this;
  }

  @Override
  public ViewWithFragmentComponentImpl build() {
    return new ViewWithFragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
  }
}

/** Builds the component of a view (with or without a fragment); no view has injected fields. */
final class ViewCBuilder implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
  @Override
  public ViewCBuilder view(View view) {
    return this;
  }

  @Override
  public ViewComponentStub build() {
    return new ViewComponentStub();
  }
}
