package injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds a component for a ViewModel.
 */
public interface ViewModelComponentBuilder {

    /**
     * The {@link SavedStateHandle} used by the ViewModel.
     *
     * @param savedStateHandle the Handler to store any saved state.
     * @return the builder with the savedStateHandler set.
     */
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

    /**
     * The {@link ViewModelLifecycle} used by the ViewModel.
     *
     * @param viewModelLifecycle the object providing the lifecycle specific to the ViewModel
     * @return the builder with the viewModelLifecycle set.
     */
    ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

    /**
     * Creates the component for the ViewModel.
     *
     * @return the ViewModel component.
     */
    ViewModelComponent build();
}
