package app.messaging.inject;

import android.os.Bundle;

import androidx.appcompat.app.u_2;

import savedstate.SavedStateOwner;

public interface ConversationInjectorFactory {
    /**
     * Builds a fragment injector from the activity, the saved-state owner and a Bundle.
     */
    ConversationFragmentInjector create(u_2 activity, SavedStateOwner savedStateOwner, Bundle bundle);
}
