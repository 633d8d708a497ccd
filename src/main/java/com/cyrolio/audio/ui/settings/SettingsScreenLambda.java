/*
 * Captures every argument of SettingsContent, fifteen values plus two changed masks, so that call
 * can be repeated later with a Composer. invoke reads the fields back, passes them in the same
 * order together with the given Composer, and returns Unit; the Integer second argument is unboxed
 * but otherwise ignored. Only the masks change on the way: the first has bit 0 set before
 * updateChangedFlags, the second goes through updateChangedFlags as it is.
 */
package com.cyrolio.audio.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.Snackbar;

import core.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenLambda implements Function2 {
    public final Snackbar snackbar;
    /**
     * Used as the first changed mask; invoke sets bit 0 on a copy each time, so the stored value
     * itself never changes.
     */
    public final int changedFlags;
    /**
     * Second changed mask, adjusted by updateChangedFlags but never given bit 0.
     */
    public final int changedFlags2;
    public final Function0 onAboutClick;
    public final Function0 onBackClick;
    public final Function0 onDeleteAccountClick;
    public final Function0 onHelpClick;
    public final Function0 onLogoutClick;
    public final Function0 onNotificationsClick;
    public final Function0 onPrivacyClick;
    public final Function0 onProfileClick;
    public final Function0 onRefresh;
    public final Function0 onSubscriptionClick;
    public final Function0 onTermsClick;
    public final boolean showSignOutDialog;
    public final boolean signingOut;
    public final boolean isSignedIn;

    /**
     * Parameters follow SettingsContent's order, not field declaration order; a new
     * SettingsContent parameter must go in at the matching place here, in the fields and in
     * invoke, or values shift into wrong slots wherever types match, such as the many Function0
     * callbacks.
     */
    public SettingsScreenLambda(Function0 onProfileClick, Function0 onSubscriptionClick, Function0 onHelpClick, Function0 onPrivacyClick, Function0 onTermsClick, Function0 onAboutClick, Function0 onLogoutClick, Function0 onDeleteAccountClick, Function0 onNotificationsClick, boolean isSignedIn, Function0 onBackClick, Function0 onRefresh, Snackbar snackbar, boolean showSignOutDialog, boolean signingOut, int changed, int changed1) {
        this.onProfileClick = onProfileClick;
        this.onSubscriptionClick = onSubscriptionClick;
        this.onHelpClick = onHelpClick;
        this.onPrivacyClick = onPrivacyClick;
        this.onTermsClick = onTermsClick;
        this.onAboutClick = onAboutClick;
        this.onLogoutClick = onLogoutClick;
        this.onDeleteAccountClick = onDeleteAccountClick;
        this.onNotificationsClick = onNotificationsClick;
        this.isSignedIn = isSignedIn;
        this.onBackClick = onBackClick;
        this.onRefresh = onRefresh;
        this.snackbar = snackbar;
        this.showSignOutDialog = showSignOutDialog;
        this.signingOut = signingOut;
        this.changedFlags = changed;
        this.changedFlags2 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Function0 onProfileClick = this.onProfileClick;
        Function0 onSubscriptionClick = this.onSubscriptionClick;
        Function0 onHelpClick = this.onHelpClick;
        Function0 onPrivacyClick = this.onPrivacyClick;
        Function0 onTermsClick = this.onTermsClick;
        Function0 onAboutClick = this.onAboutClick;
        Function0 onLogoutClick = this.onLogoutClick;
        Function0 onDeleteAccountClick = this.onDeleteAccountClick;
        Function0 onNotificationsClick = this.onNotificationsClick;
        boolean isSignedIn = this.isSignedIn;
        Function0 onBackClick = this.onBackClick;
        Function0 onRefresh = this.onRefresh;
        Snackbar snackbar = this.snackbar;
        boolean showSignOutDialog = this.showSignOutDialog;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // signingOut is read straight from its field instead of through a local; the value passed
        // is the same either way.
        SettingsScreenKt.SettingsContent(onProfileClick, onSubscriptionClick, onHelpClick, onPrivacyClick, onTermsClick, onAboutClick, onLogoutClick, onDeleteAccountClick, onNotificationsClick, isSignedIn, onBackClick, onRefresh, snackbar, showSignOutDialog, this.signingOut, composer, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
