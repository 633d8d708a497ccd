/*
 * Supplies a content lambda that receives a Dp top padding at composition time and forwards it,
 * together with sixteen captured screen values, to PasswordScreenKt.Content. Compose invokes it
 * with the Dp, a Composer and a flags int. The lambda records whether the Dp changed, may skip,
 * and otherwise builds the first flags word for Content from its own.
 */
package com.cyrolio.audio.ui.login;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class PasswordScreenLambda implements Function3 {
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

    public PasswordScreenLambda(boolean isLandscape, String password, Function1 onPasswordChange, Function0 onTogglePasswordVisibility, boolean hadLoginError, boolean isPasswordHidden, FocusRequester focusRequester, BringIntoViewRequester bringIntoViewRequester, boolean canUserLogin, Function0 onSignIn, List topStationImages, Function1 onBottomSheetVisibilityChanged, boolean isLoading, Function0 onForgotPassword, boolean isImeVisible, boolean isVeryTallScreen) {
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
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Unwraps the Dp to a float, which Content takes as topPadding.
        float f = ((Dp) p1).getValue();
        Composer composer = (Composer) p2;
        int i = ((Number) p3).intValue();
        // When the caller left the Dp's state bits (mask 6) clear, the composer is asked:
        // changed(f) true sets 4 and false sets 2. For example, i = 0 with an unchanged Dp becomes
        // 2.
        int i2 = 2;
        if ((i & 6) == 0) {
            if (composer.changed(f)) {
                i2 = 4;
            }
            i |= i2;
        }
        // Skips only when the bits under mask 19 equal 18 (force bit clear, the 2 and 16 bits set)
        // and the composer is skipping. With i = 2 from the example above, 2 & 19 is 2, so Content
        // is called.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // i & 14 keeps only the Dp's state bits for the first parameter of Content and
            // combines them with a fixed constant; the second flags word is 0.
            PasswordScreenKt.Content(f, this.isLandscape, this.password, this.onPasswordChange, this.onTogglePasswordVisibility, this.hadLoginError, this.isPasswordHidden, this.focusRequester, this.bringIntoViewRequester, this.canUserLogin, this.onSignIn, this.topStationImages, this.onBottomSheetVisibilityChanged, this.isLoading, this.onForgotPassword, this.isImeVisible, this.isVeryTallScreen, composer, i & 14 | 12582912, 0);
        }
        return Unit.INSTANCE;
    }
}
