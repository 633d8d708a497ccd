/*
 * Stores every argument of one MaxiPlayer call, including its three change masks and its defaults
 * mask, so the call can be replayed later as a Function2 of a Composer and a mask. The fields are
 * a plain snapshot taken at construction. invoke reads them in the same order the constructor
 * receives them and passes them straight to MaxiPlayerKtKt.MaxiPlayer. Apart from the mask
 * adjustment nothing is computed here. Adding or reordering a MaxiPlayer parameter therefore means
 * changing the field list, the constructor and the forwarding call together.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyrolio.audio.playback.PlayerController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MaxiPlayerContent implements Function2 {
    public final Modifier modifier;
    public final MaxiPlayerViewModel viewModel;
    public final WindowInsets windowInsets;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final PlayerController.PlaybackState playbackState;
    public final PlayerUiInfo playerUiInfo;
    /**
     * This is a boxed Integer, so it can carry null. It is forwarded as is, with no default
     * applied here.
     */
    public final Integer optionalValue;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 firstHandler;
    public final Function0 thirdAction;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    public final Function1 sixthHandler;
    public final Function0 fourthAction;
    public final Function1 seventhHandler;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    /**
     * Only the list reference is stored, so changes made to that list later are seen when the call
     * is replayed.
     */
    public final List items;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function1 eighthHandler;
    /**
     * The callee takes its change flags split over three ints. All three are kept so that each can
     * be forwarded in its own position.
     */
    public final int changed;
    public final int secondChanged;
    public final int thirdChanged;
    public final int defaults;

    public MaxiPlayerContent(Modifier modifier, MaxiPlayerViewModel viewModel, WindowInsets windowInsets, boolean firstFlag, boolean secondFlag, PlayerController.PlaybackState playbackState, PlayerUiInfo playerUiInfo, Integer optionalValue, Function0 firstAction, Function0 secondAction, Function1 firstHandler, Function0 thirdAction, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler, Function1 sixthHandler, Function0 fourthAction, Function1 seventhHandler, Function0 fifthAction, Function0 sixthAction, List items, boolean thirdFlag, boolean fourthFlag, Function1 eighthHandler, int changed, int secondChanged, int thirdChanged, int defaults) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.windowInsets = windowInsets;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.playbackState = playbackState;
        this.playerUiInfo = playerUiInfo;
        this.optionalValue = optionalValue;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstHandler = firstHandler;
        this.thirdAction = thirdAction;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.fourthAction = fourthAction;
        this.seventhHandler = seventhHandler;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.items = items;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.eighthHandler = eighthHandler;
        this.changed = changed;
        this.secondChanged = secondChanged;
        this.thirdChanged = thirdChanged;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The mask handed to invoke is unboxed and discarded. The stored masks describe this call
        // instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first mask gets the low force bit. secondChanged and thirdChanged go through
        // updateChangedFlags without it. defaults is forwarded untouched, so parameters left at
        // their defaults on the first call stay defaulted on replay.
        MaxiPlayerKtKt.MaxiPlayer(this.modifier, this.viewModel, this.windowInsets, this.firstFlag, this.secondFlag, this.playbackState, this.playerUiInfo, this.optionalValue, this.firstAction, this.secondAction, this.firstHandler, this.thirdAction, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.fourthAction, this.seventhHandler, this.fifthAction, this.sixthAction, this.items, this.thirdFlag, this.fourthFlag, this.eighthHandler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.secondChanged), RecomposeScopeImplKt.updateChangedFlags(this.thirdChanged), this.defaults);
        return Unit.INSTANCE;
    }
}
