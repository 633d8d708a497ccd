/*
 * Supplies a new RetainedLifecycleImpl on every get call; any caching is left to whatever wraps
 * it.
 */
package com.cyrolio.audio;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
