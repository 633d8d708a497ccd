/*
 * Supplies a pause-or-dispose result whose effect method does nothing; both constructors ignore
 * their input, so any instance behaves the same and holds no state.
 */
package com.cyrolio.audio.ui.episode;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

/**
 * Pause-or-dispose result that does nothing.
 */
public final class EmptyLifecycleEffect implements LifecyclePauseOrDisposeEffectResult {
    @Override
    public final void runPauseOrOnDisposeEffect() {}

    public EmptyLifecycleEffect(LifecycleResumePauseEffectScope scope) {}

    public EmptyLifecycleEffect() {}
}
