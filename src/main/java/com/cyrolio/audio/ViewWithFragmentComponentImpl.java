/*
 * Keeps only the activity component out of the three it is given and hands view-model factory
 * creation to it, so views inside fragments use the activity's view-model keys and builder. Its
 * builder method returns a new ViewCBuilder built without arguments.
 */
package com.cyrolio.audio;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
    public final ActivityComponentImpl activityComponent;

    /**
     * The app and retained components are accepted but not stored; only the activity component is
     * kept.
     */
    public ViewWithFragmentComponentImpl(final AppComponentImpl singletonComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final ActivityComponentImpl activityComponent) {
        super(0);
        this.activityComponent = activityComponent;
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewCBuilder();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hands off to the activity component, which rebuilds its key map and builder on every
        // call.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
