/*
 * Packs the arguments of one of two composable calls into a single Function2 so the call can be
 * run later with a Composer. The constructor stores eleven argument slots, three int masks and a
 * variant number; invoke casts the slots back to the chosen target's parameter types and calls it
 * with the Composer. In both branches the first changed mask gets bit 0 set before
 * updateChangedFlags, the second is adjusted without it, and defaults pass unchanged.
 */
package com.cyrolio.audio.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import com.cyrolio.design.component.RayoImageComponent;
import com.cyrolio.design.component.Snackbar;

import core.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.util.List;

// Variant 0 holds the SettingsScreen arguments, any other variant the RayoImage arguments.
public final class SettingsComposable implements Function2 {
    /**
     * Fields are typed Object so one class can carry both argument lists. What each one means
     * depends on classId.
     */
    public final int changedFlags1;
    public final int defaultFlags;
    public final Object onBackClick;
    public final Object onAccountClick;
    public final Object onSubscriptionClick;
    public final Object onHelpClick;
    public final Object onPrivacyClick;
    public final Object onTermsClick;
    public final Object onAboutClick;
    public final Object onLogoutClick;
    public final Object onDeleteClick;
    public final Object viewModel;
    public final int changedFlags;
    /**
     * Set once in the constructor, so one instance always calls the same target.
     */
    public final int classId;
    /**
     * Declared Serializable rather than Object; branch 0 casts it to Snackbar and the other branch
     * to String.
     */
    public final Serializable snackbar;

    /**
     * Argument order differs from field order: the masks arrive as changed, changed1, defaults,
     * and classId comes last; because all four are int, passing them out of order compiles and
     * silently swaps them.
     */
    public SettingsComposable(Serializable snackbar, Object onBackClick, Object onAccountClick, Object onSubscriptionClick, Object onHelpClick, Object onPrivacyClick, Object onTermsClick, Object onAboutClick, Object onLogoutClick, Object onDeleteClick, Object viewModel, int changed, int changed1, int defaults, int classId) {
        this.classId = classId;
        this.snackbar = snackbar;
        this.onBackClick = onBackClick;
        this.onAccountClick = onAccountClick;
        this.onSubscriptionClick = onSubscriptionClick;
        this.onHelpClick = onHelpClick;
        this.onPrivacyClick = onPrivacyClick;
        this.onTermsClick = onTermsClick;
        this.onAboutClick = onAboutClick;
        this.onLogoutClick = onLogoutClick;
        this.onDeleteClick = onDeleteClick;
        this.viewModel = viewModel;
        this.changedFlags = changed;
        this.changedFlags1 = changed1;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Each cast throws ClassCastException if its slot holds another type, so the
                // constructor call must place arguments in SettingsScreen's exact order; a null
                // slot passes its cast.
                SettingsScreenKt.SettingsScreen((Snackbar) this.snackbar, (Function0) this.onBackClick, (Function0) this.onAccountClick, (Function0) this.onSubscriptionClick, (Function0) this.onHelpClick, (Function0) this.onPrivacyClick, (Function0) this.onTermsClick, (Function0) this.onAboutClick, (Function0) this.onLogoutClick, (Function0) this.onDeleteClick, (SettingsViewModel) this.viewModel, composer, updatedFlags, updatedFlags1, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // The same slots are reused for RayoImage: snackbar carries a String, onBackClick
                // a Modifier, onLogoutClick a Boolean, onDeleteClick a List and viewModel an
                // Alignment, so the field names do not describe this branch.
                RayoImageComponent.RayoImage((String) this.snackbar, (Modifier) this.onBackClick, (coil3.p_2) this.onAccountClick, (Painter) this.onSubscriptionClick, (Painter) this.onHelpClick, (Painter) this.onPrivacyClick, (String) this.onTermsClick, (ContentScale) this.onAboutClick, (Boolean) this.onLogoutClick, (List) this.onDeleteClick, (Alignment) this.viewModel, composer2, updatedFlags2, updatedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
