package injection;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;

/**
 * A builder for {@link ViewWithFragmentComponent}.
 */
public interface ViewWithFragmentComponentBuilder {
    /**
     * Sets the view that will use the {@link ViewWithFragmentComponent}.
     *
     * @param view the view that will use the component.
     * @return the builder with the view set.
     */
    ViewWithFragmentComponentBuilder view(View view);

    /**
     * Builds the {@link ViewWithFragmentComponent}.
     *
     * @return the view-with-fragment component.
     */
    ViewWithFragmentComponent build();
}
