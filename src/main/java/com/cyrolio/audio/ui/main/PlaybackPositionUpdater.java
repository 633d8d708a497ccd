/*
 * No-argument action that stamps $lastUpdateTime with the current wall-clock time. It then turns
 * both the current progress and $previousProgress into elapsed seconds over the source's
 * maxiDuration, and calls $onPositionChanged with the new seconds only when the two differ.
 * classId 0 reads maxiDuration from an OnDemandInfo source and any other value reads it from a
 * PodcastInfo source; a source of the other type throws ClassCastException.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.u1_2;

public final class PlaybackPositionUpdater implements ut.a_2 {
    public final u1_2 $lastUpdateTime;
    public final ut.l_2 $onPositionChanged;
    public final float $previousProgress;
    public final s1_2 $progressState;
    public final int $r8$classId;
    public final PlayerUiInfo $source;

    public PlaybackPositionUpdater(PlayerUiInfo source, float previousProgress, ut.l_2 onPositionChanged, u1_2 lastUpdateTime, s1_2 progressState, int classId) {
        this.$r8$classId = classId;
        this.$source = source;
        this.$previousProgress = previousProgress;
        this.$onPositionChanged = onPositionChanged;
        this.$lastUpdateTime = lastUpdateTime;
        this.$progressState = progressState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                long currentTimeMillis = System.currentTimeMillis();
                // The time is recorded before the comparison, so it changes on every call even
                // when nothing is reported.
                this.$lastUpdateTime.setLongValue(currentTimeMillis);
                long maxiDuration = ((PlayerUiInfo.OnDemandInfo) this.$source).maxiDuration;
                // Both progress values go through elapsedSeconds with the same duration, so two
                // progress values that give the same second count are treated as no change.
                long elapsedSeconds = MaxiPlayerKt.elapsedSeconds(this.$progressState.getFloatValue(), maxiDuration);
                // Only report when the position actually moved to another value.
                if (elapsedSeconds != MaxiPlayerKt.elapsedSeconds(this.$previousProgress, maxiDuration)) {
                    this.$onPositionChanged.invoke(Long.valueOf(elapsedSeconds));
                }
                return ft.z_2.INSTANCE;
            }
            default: {
                long currentTimeMillis2 = System.currentTimeMillis();
                this.$lastUpdateTime.setLongValue(currentTimeMillis2);
                long maxiDuration2 = ((PlayerUiInfo.PodcastInfo) this.$source).maxiDuration;
                long elapsedSeconds2 = MaxiPlayerKt.elapsedSeconds(this.$progressState.getFloatValue(), maxiDuration2);
                if (elapsedSeconds2 != MaxiPlayerKt.elapsedSeconds(this.$previousProgress, maxiDuration2)) {
                    this.$onPositionChanged.invoke(Long.valueOf(elapsedSeconds2));
                }
                return ft.z_2.INSTANCE;
            }
        }
    }
}
