/*
 * Forwards one argument to a MainScreenViewModel, chosen by classId: 0 passes a Boolean to
 * trackNotificationsPermission, and any other value unboxes a Long and seeks to it with
 * MaxiPlayerName as the source.
 */
package com.cyrolio.audio.ui.main;

import com.cyrolio.domain.MaxiPlayerName;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainViewModelCallback implements Function1 {
    public final int $r8$classId;
    public final MainScreenViewModel $viewModel;

    public MainViewModelCallback(MainScreenViewModel viewModel, int classId) {
        this.$r8$classId = classId;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                this.$viewModel.trackNotificationsPermission((Boolean) obj);
                break;
            default:
                // A null argument fails here with NullPointerException on unboxing.
                long longValue = (Long) obj;
                this.$viewModel.seekTo(longValue, MaxiPlayerName.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
