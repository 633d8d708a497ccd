package savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
    @Override
    Lifecycle getLifecycle();
    /**
     * Every owner exposes both a lifecycle and its saved-state registry.
     */
    SavedStateRegistry getSavedStateRegistry();
}
