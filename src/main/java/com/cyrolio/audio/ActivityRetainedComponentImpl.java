/*
 * Holds the app component and one retained-lifecycle object, created lazily and then cached. It
 * creates activity-component builders that carry both itself and the app component.
 */
package com.cyrolio.audio;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl selfComponent;
    public final AppComponentImpl singletonComponent;
    public final Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(final AppComponentImpl singletonComponent) {
        super(0);
        this.selfComponent = this;
        this.singletonComponent = singletonComponent;
        // DoubleCheck.provider caches the first object it gets, so every call to
        // getActivityRetainedLifecycle on this component returns that same instance.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A new builder is made per call, and each one gets both this component and the app
        // component as parents.
        return new ActivityCBuilder(this.singletonComponent, this.selfComponent);
    }
}
