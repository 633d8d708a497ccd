/*
 * Zero-argument callbacks bound to a MainScreenViewModel, with classId choosing the call. For the
 * mini player, 0 skips forward and 1 toggles playback; for the maxi player, 2 skips forward and 6
 * skips back. 3 opts out of the marketing sheet, 4 opts out of the battery prompt, and 5 tracks a
 * track list icon click. Any other classId, such as 7, toggles playback for the maxi player.
 */
package com.cyrolio.audio.ui.main;

import com.cyrolio.domain.MaxiPlayerName;
import com.cyrolio.domain.MaxiPlayerTrackListIconName;
import com.cyrolio.domain.MiniPlayerName;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MaxiPlayerActions implements Function0 {
    public final int $r8$classId;
    public final MainScreenViewModel $viewModel;

    public MaxiPlayerActions(MainScreenViewModel viewModel, int classId) {
        this.$r8$classId = classId;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            // Mini and maxi actions reach the same view model methods and differ only in the
            // player name object passed with them.
            case 0:
                this.$viewModel.skipForward(MiniPlayerName.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.$viewModel.togglePlayback(MiniPlayerName.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.$viewModel.skipForward(MaxiPlayerName.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.$viewModel.optOutOfMarketingSheet();
                return Unit.INSTANCE;
            case 4:
                this.$viewModel.setOptOutOfBatteryPrompt();
                return Unit.INSTANCE;
            case 5:
                this.$viewModel.trackMaxiPlayerClickEvents(MaxiPlayerTrackListIconName.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.$viewModel.skipBack(MaxiPlayerName.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.$viewModel.togglePlayback(MaxiPlayerName.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
