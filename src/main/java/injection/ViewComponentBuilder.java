package injection;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;

/**
 * A builder for {@link ViewComponent}.
 */
public interface ViewComponentBuilder {
    /**
     * Sets the view that will use the {@link ViewComponent}.
     *
     * @param view the view that will use the component.
     * @return the builder with the view set.
     */
    ViewComponentBuilder view(View view);

    /**
     * Builds the {@link ViewComponent}.
     *
     * @return the view component.
     */
    ViewComponent build();
}
