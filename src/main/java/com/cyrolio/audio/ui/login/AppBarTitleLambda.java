/*
 * Draws one of several top app bars for a Compose screen, picked by classId when Compose calls
 * invoke with a Composer and a changed-flags int. Most cases look up a string resource for the
 * title and pass onBack straight to TopAppBar_aA_HZ9I. Cases 3 and 4 instead call
 * TopAppBar_aA_HZ9I_2 with an empty title and a remembered composable lambda that wraps onBack,
 * and case 5 shows an empty title. Every case reads AppTheme colors through the same composer,
 * passes the negation of isLight() as a dark flag, and returns Unit.INSTANCE.
 */
package com.cyrolio.audio.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.cyrolio.audio.StringRes;
import com.cyrolio.audio.ui.foryou.ForYouLambda;
import com.cyrolio.design.component.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;

public final class AppBarTitleLambda implements Function2 {
    // Selects which top app bar this lambda renders.
    public final int classId;
    /**
     * Back callback used by every case; cases 3 and 4 wrap it in a ForYouLambda instead of handing
     * it to the bar directly.
     */
    public final Function0 onBack;

    /**
     * The int picks the bar variant; any value outside 0 to 9 falls through to the default branch.
     */
    public AppBarTitleLambda(int i, Function0 onBack) {
        this.classId = i;
        this.onBack = onBack;
    }

    /**
     * Each branch first checks the low two bits of the flags in p2. When they equal 2 (no forced
     * recomposition and no changed inputs) and the composer is skipping, the branch calls
     * skipToGroupEnd and emits nothing new, so the previous bar stays on screen; otherwise it
     * emits the bar. p1 must be a Composer and p2 a Number, or the casts throw.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Title comes from forgot_password. The second argument is true here and in
                    // the other titled cases, while the empty-title cases 3, 4 and 5 pass false.
                    TopAppBarKt.TopAppBar_aA_HZ9I(StringResources_androidKt.stringResource(StringRes.forgot_password, composer, 0), true, null, Dp.constructor_impl(0), this.onBack, !AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).isLight(), null, null, composer, 3120, 196);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Same call shape as case 0, with the login_header title.
                    TopAppBarKt.TopAppBar_aA_HZ9I(StringResources_androidKt.stringResource(StringRes.login_header, composer2, 0), true, null, Dp.constructor_impl(0), this.onBack, !AppTheme.INSTANCE.getColors(composer2, AppTheme.$stable).isLight(), null, null, composer2, 3120, 196);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Uses change_postcode_title; the default branch draws this same bar, so any
                    // classId outside 0 to 9 looks like case 2.
                    TopAppBarKt.TopAppBar_aA_HZ9I(StringResources_androidKt.stringResource(StringRes.change_postcode_title, composer3, 0), true, null, Dp.constructor_impl(0), this.onBack, !AppTheme.INSTANCE.getColors(composer3, AppTheme.$stable).isLight(), null, null, composer3, 3120, 196);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // rememberComposableLambda stores the ForYouLambda wrapper in the composition
                    // under a fixed key, so the same lambda object is reused across
                    // recompositions. Case 4 repeats this with another key and ForYouLambda
                    // variant 2. In this overload the dark flag is the third argument, not the
                    // sixth.
                    TopAppBarKt.TopAppBar_aA_HZ9I_2("", false, !AppTheme.INSTANCE.getColors(composer4, AppTheme.$stable).isLight(), Dp.constructor_impl(0), null, ComposableLambdaKt.rememberComposableLambda(-1283595551, true, new ForYouLambda(this.onBack, 1), composer4, 54), null, null, composer4, 199734, 208);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    TopAppBarKt.TopAppBar_aA_HZ9I_2("", false, !AppTheme.INSTANCE.getColors(composer5, AppTheme.$stable).isLight(), Dp.constructor_impl(0), null, ComposableLambdaKt.rememberComposableLambda(1863285675, true, new ForYouLambda(this.onBack, 2), composer5, 54), null, null, composer5, 199734, 208);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Unlike cases 3 and 4, this empty-title bar still receives onBack directly,
                    // and its first flags word is 3126 rather than the 3120 of the titled cases.
                    TopAppBarKt.TopAppBar_aA_HZ9I("", false, null, Dp.constructor_impl(0), this.onBack, !AppTheme.INSTANCE.getColors(composer6, AppTheme.$stable).isLight(), null, null, composer6, 3126, 196);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // create_account title, otherwise identical to case 0.
                    TopAppBarKt.TopAppBar_aA_HZ9I(StringResources_androidKt.stringResource(StringRes.create_account, composer7, 0), true, null, Dp.constructor_impl(0), this.onBack, !AppTheme.INSTANCE.getColors(composer7, AppTheme.$stable).isLight(), null, null, composer7, 3120, 196);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // change_gender_title, otherwise identical to case 0.
                    TopAppBarKt.TopAppBar_aA_HZ9I(StringResources_androidKt.stringResource(StringRes.change_gender_title, composer8, 0), true, null, Dp.constructor_impl(0), this.onBack, !AppTheme.INSTANCE.getColors(composer8, AppTheme.$stable).isLight(), null, null, composer8, 3120, 196);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // change_name_title, otherwise identical to case 0.
                    TopAppBarKt.TopAppBar_aA_HZ9I(StringResources_androidKt.stringResource(StringRes.change_name_title, composer9, 0), true, null, Dp.constructor_impl(0), this.onBack, !AppTheme.INSTANCE.getColors(composer9, AppTheme.$stable).isLight(), null, null, composer9, 3120, 196);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // change_password_title, otherwise identical to case 0.
                    TopAppBarKt.TopAppBar_aA_HZ9I(StringResources_androidKt.stringResource(StringRes.change_password_title, composer10, 0), true, null, Dp.constructor_impl(0), this.onBack, !AppTheme.INSTANCE.getColors(composer10, AppTheme.$stable).isLight(), null, null, composer10, 3120, 196);
                }
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Catch-all branch that duplicates case 2, so a new variant needs its own case
                    // above this one.
                    TopAppBarKt.TopAppBar_aA_HZ9I(StringResources_androidKt.stringResource(StringRes.change_postcode_title, composer11, 0), true, null, Dp.constructor_impl(0), this.onBack, !AppTheme.INSTANCE.getColors(composer11, AppTheme.$stable).isLight(), null, null, composer11, 3120, 196);
                }
                return Unit.INSTANCE;
        }
    }
}
