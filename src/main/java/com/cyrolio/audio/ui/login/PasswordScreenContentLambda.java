/*
 * Replays a call to PasswordScreenKt.Content with seventeen captured arguments when Compose
 * invokes it with a Composer and an int. Content takes its changed flags as two ints, so the
 * lambda keeps both words from the original call and passes them back, forcing recomposition only
 * through the first. Unlike PasswordScreenLambda, the top padding here is fixed at construction.
 */
package com.cyrolio.audio.ui.login;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PasswordScreenContentLambda implements Function2 {
    /**
     * Raw float of the top padding, passed as the first argument to Content.
     */
    public final float topPadding;
    public final boolean isLandscape;
    public final String password;
    public final Function1 onPasswordChange;
    public final Function0 onTogglePasswordVisibility;
    public final boolean hadLoginError;
    public final boolean isPasswordHidden;
    public final FocusRequester focusRequester;
    public final BringIntoViewRequester bringIntoViewRequester;
    public final boolean canUserLogin;
    public final Function0 onSignIn;
    public final List topStationImages;
    public final Function1 onBottomSheetVisibilityChanged;
    public final boolean isLoading;
    public final Function0 onForgotPassword;
    public final boolean isImeVisible;
    public final boolean isVeryTallScreen;
    /**
     * First flags word from the original call; the force bit is set on this word only.
     */
    public final int changed;
    /**
     * Second flags word from the original call, passed to Content as its last argument.
     */
    public final int changed1;

    public PasswordScreenContentLambda(float topPadding, boolean isLandscape, String password, Function1 onPasswordChange, Function0 onTogglePasswordVisibility, boolean hadLoginError, boolean isPasswordHidden, FocusRequester focusRequester, BringIntoViewRequester bringIntoViewRequester, boolean canUserLogin, Function0 onSignIn, List topStationImages, Function1 onBottomSheetVisibilityChanged, boolean isLoading, Function0 onForgotPassword, boolean isImeVisible, boolean isVeryTallScreen, int changed, int changed1) {
        this.topPadding = topPadding;
        this.isLandscape = isLandscape;
        this.password = password;
        this.onPasswordChange = onPasswordChange;
        this.onTogglePasswordVisibility = onTogglePasswordVisibility;
        this.hadLoginError = hadLoginError;
        this.isPasswordHidden = isPasswordHidden;
        this.focusRequester = focusRequester;
        this.bringIntoViewRequester = bringIntoViewRequester;
        this.canUserLogin = canUserLogin;
        this.onSignIn = onSignIn;
        this.topStationImages = topStationImages;
        this.onBottomSheetVisibilityChanged = onBottomSheetVisibilityChanged;
        this.isLoading = isLoading;
        this.onForgotPassword = onForgotPassword;
        this.isImeVisible = isImeVisible;
        this.isVeryTallScreen = isVeryTallScreen;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer. The int in p2 is unboxed but ignored, because the saved flags are
        // used instead.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 on the first word forces Content to run instead of skipping; for example,
        // changed 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // No force bit is added here; this word gets only updateChangedFlags before it is passed
        // on.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        PasswordScreenKt.Content(this.topPadding, this.isLandscape, this.password, this.onPasswordChange, this.onTogglePasswordVisibility, this.hadLoginError, this.isPasswordHidden, this.focusRequester, this.bringIntoViewRequester, this.canUserLogin, this.onSignIn, this.topStationImages, this.onBottomSheetVisibilityChanged, this.isLoading, this.onForgotPassword, this.isImeVisible, this.isVeryTallScreen, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
