package injection;

import markers.Marker;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * A builder for the {@link Marker} component that uses a {@link SavedStateHandleHolder}.
 */
public interface SavedStateHolderComponentBuilder {

    /**
     * Sets the {@link SavedStateHandleHolder} that will be used with the component.
     *
     * @param savedStateHandleHolder the holder to be used by the component.
     * @return the builder with saveStateHandleHolder set.
     */
    SavedStateHolderComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder);

    /**
     * Builds the {@link Marker} component.
     *
     * @return the marker component.
     */
    Marker build();
}
