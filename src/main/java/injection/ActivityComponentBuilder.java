package injection;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

/**
 * A builder for {@link ActivityComponent}.
 */
public interface ActivityComponentBuilder {
    /**
     * Sets the activity that will use the {@link ActivityComponent}.
     *
     * @param activity the activity that will use the component.
     * @return the builder with the Activity set.
     */
    ActivityComponentBuilder activity(Activity activity);

    /**
     * Builds the {@link ActivityComponent}.
     *
     * @return the activity component.
     */
    ActivityComponent build();
}
