package injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

/**
 * A builder for {@link FragmentComponent}.
 */
public interface FragmentComponentBuilder {
    /**
     * Sets the fragment that will use the {@link FragmentComponent}.
     *
     * @param fragment the fragment that will use the compponent.
     * @return the builder with the fragment set.
     */
    FragmentComponentBuilder fragment(Fragment fragment);

    /**
     * Builds the {@link FragmentComponent}.
     *
     * @return the fragment component.
     */
    FragmentComponent build();
}
