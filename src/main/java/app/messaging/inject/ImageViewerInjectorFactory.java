/*
 * Declares a factory contract that builds an ImageViewerActivityInjector from an activity, a
 * saved-state registry owner and a Bundle.
 */
package app.messaging.inject;

import android.os.Bundle;

import androidx.appcompat.app.u_2;

import androidx.savedstate.SavedStateRegistryOwner;

public interface ImageViewerInjectorFactory {
    ImageViewerActivityInjector create(u_2 activity, SavedStateRegistryOwner savedStateOwner, Bundle bundle);
}
