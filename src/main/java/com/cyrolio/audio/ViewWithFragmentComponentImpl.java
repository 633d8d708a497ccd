package com.cyrolio.audio;

import injection.ViewWithFragmentComponentBuilder;
import lifecycle.InternalFactoryFactory;

public final class ViewWithFragmentComponentImpl extends MainViewWithFragmentComponentBase {
    public final ActivityComponentImpl activityComponent;

    /**
     * The singleton and retained components are accepted but not stored. Only the activity
     * component is kept.
     */
    public ViewWithFragmentComponentImpl(final AppComponentImpl singletonComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final ActivityComponentImpl activityComponent) {
        super(0);
        this.activityComponent = activityComponent;
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new androidx.core.view.q0_2();
    }

    @Override
    public final InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity component, so views use the same view-model keys and factory
        // as their activity.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
