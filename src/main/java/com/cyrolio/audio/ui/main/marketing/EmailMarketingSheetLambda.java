/*
 * Captures all arguments of one EmailMarketingSheet call and replays them when invoked with a
 * composer. Each replay passes the same state flags, callbacks, tablet flag and snackbar. The
 * changed argument passed in is unboxed and discarded, and both flag words come from the captured
 * fields.
 */
package com.cyrolio.audio.ui.main.marketing;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s2_2;

import com.cyrolio.design.component.Snackbar;

import ft.z_2;

import functions.l_2;
import functions.p_2;

// Recomposes the email marketing sheet with the captured arguments.
public final class EmailMarketingSheetLambda implements p_2 {
    public final PaddingValues contentPadding;
    public final boolean isVisible;
    public final boolean isDismissible;
    public final boolean isOpen;
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isSuccess;
    public final boolean isEnabled;
    public final l_2 onEmailChange;
    public final l_2 onSubmit;
    public final l_2 onDismiss;
    public final ut.a_2 onSkip;
    public final ut.a_2 onCancel;
    public final ut.a_2 onRetry;
    public final l_2 onSelect;
    public final ut.a_2 onDismissed;
    public final boolean isTablet;
    public final Snackbar snackbar;
    /**
     * The sheet takes more parameters than one flag word can describe in Compose's encoding, so
     * the second word carries the rest.
     */
    public final int changedFlags;
    public final int changedFlags2;



    public EmailMarketingSheetLambda(PaddingValues contentPadding, boolean isVisible, boolean isDismissible, boolean isOpen, boolean isLoading, boolean isError, boolean isSuccess, boolean isEnabled, l_2 onEmailChange, l_2 onSubmit, l_2 onDismiss, ut.a_2 onSkip, ut.a_2 onCancel, ut.a_2 onRetry, l_2 onSelect, ut.a_2 onDismissed, boolean isTablet, Snackbar snackbar, int changedFlags, int changedFlags2) {
        this.contentPadding = contentPadding;
        this.isVisible = isVisible;
        this.isDismissible = isDismissible;
        this.isOpen = isOpen;
        this.isLoading = isLoading;
        this.isError = isError;
        this.isSuccess = isSuccess;
        this.isEnabled = isEnabled;
        this.onEmailChange = onEmailChange;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.onSkip = onSkip;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onDismissed = onDismissed;
        this.isTablet = isTablet;
        this.snackbar = snackbar;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        m_2 composer = (m_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first word gets bit 0 set before normalizing, which forces the sheet to run its
        // body; a captured 0 becomes 1. changedFlags2 is normalized as it is.
        int updatedFlags = s2_2.updateChangedFlags(changedFlags | 1);

        int updatedFlags2 = s2_2.updateChangedFlags(changedFlags2);
        // Arguments are passed by position and seven neighbours are booleans. The order must match
        // EmailMarketingSheet's parameter list exactly, or values land in the wrong slot with no
        // compile error.
        EmailMarketingSheetKt.EmailMarketingSheet(contentPadding, isVisible, isDismissible, isOpen, isLoading, isError, isSuccess, isEnabled, onEmailChange, onSubmit, onDismiss, onSkip, onCancel, onRetry, onSelect, onDismissed, isTablet, snackbar, composer, updatedFlags, updatedFlags2);
        return z_2.INSTANCE;

    }



}
