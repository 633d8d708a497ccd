/*
 * Holds four composable bodies behind one class, chosen by kind: 0 draws a top app bar, 1 and 2
 * both draw the menu icon, and any other value draws the postcode prompt with three remembered
 * callbacks. Each branch first tests the changed mask and skips its group when the composer allows
 * it. The four shared instances below are wrapped by the onboarding lambda holder classes.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.theme.AppTheme2;
import com.cyrolio.audio.ui.login.DefaultValueProvider;
import com.cyrolio.design.component.TopAppBarKt;
import composition.CompositionCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnboardingComposableLambda implements Function2 {
    /**
     * Each shared instance fixes one kind; topAppBarLambda is wrapped by OnboardingLambdas,
     * iconLambda by OnboardingPreviewLambdas, iconLambdaAlt by OnboardingPostcodeLambdas and
     * postcodePromptLambda by OnboardingExtraLambdas.
     */
    public static final OnboardingComposableLambda topAppBarLambda = new OnboardingComposableLambda(0);
    public static final OnboardingComposableLambda iconLambda = new OnboardingComposableLambda(1);
    public static final OnboardingComposableLambda iconLambdaAlt = new OnboardingComposableLambda(2);
    public static final OnboardingComposableLambda postcodePromptLambda = new OnboardingComposableLambda(3);
    public final int kind;

    public OnboardingComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer topAppBarComposer = (Composer) composerArg;
                // The value 2 after masking with 3 means bit 1 set and bit 0 clear; together with
                // a skipping composer this leaves the previous output in place. The same test
                // guards every branch.
                if ((((Number) changedArg).intValue() & 3) == 2 && topAppBarComposer.getSkipping()) {
                    topAppBarComposer.skipToGroupEnd();
                } else {
                    // Passes an empty title, a dark flag that is the inverse of the theme's
                    // isLight, a zero Dp value and OnboardingLambdas.lambda1, which draws nothing,
                    // as a content slot; the two trailing ints are passed through as given.
                    TopAppBarKt.TopAppBar_aA_HZ9I("", false, !AppTheme2.INSTANCE.getColors(topAppBarComposer, AppTheme2.$stable).isLight(), Dp.constructor_impl(0), null, OnboardingLambdas.lambda1, null, null, topAppBarComposer, 199734, 208);
                }
                return Unit.INSTANCE;
            case 1:
                Composer iconComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && iconComposer.getSkipping()) {
                    iconComposer.skipToGroupEnd();
                } else {
                    // Loads the theme's menu icon as a painter and shows it with a null content
                    // description; cases 1 and 2 do exactly the same thing.
                    IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(AppTheme2.icons.menu, iconComposer, 0), null, null, 0L, iconComposer, 48, 12);
                }
                return Unit.INSTANCE;
            case 2:
                Composer altIconComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && altIconComposer.getSkipping()) {
                    altIconComposer.skipToGroupEnd();
                } else {
                    IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(AppTheme2.icons.menu, altIconComposer, 0), null, null, 0L, altIconComposer, 48, 12);
                }
                return Unit.INSTANCE;
            default:
                Composer promptComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && promptComposer.getSkipping()) {
                    promptComposer.skipToGroupEnd();
                } else {
                    // The three callbacks are remembered inside this replace group, so each is
                    // built once, on the first composition when its slot holds the empty sentinel,
                    // and reused afterwards.
                    promptComposer.startReplaceGroup(1576621078);
                    Object rememberedValue = promptComposer.rememberedValue();
                    Composer.Companion.getClass();
                    k_2 empty = l_2.b;
                    if (rememberedValue == empty) {
                        rememberedValue = new DefaultValueProvider(24);
                        promptComposer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onPrimary = (Function0) rememberedValue;
                    Object secondRemembered = CompositionCache.nextRememberedValue(promptComposer, 1576621878);
                    if (secondRemembered == empty) {
                        secondRemembered = new DefaultValueProvider(25);
                        promptComposer.updateRememberedValue(secondRemembered);
                    }
                    Function0 onSecondary = (Function0) secondRemembered;
                    Object thirdRemembered = CompositionCache.nextRememberedValue(promptComposer, 1576622870);
                    if (thirdRemembered == empty) {
                        thirdRemembered = new DefaultValueProvider(26);
                        promptComposer.updateRememberedValue(thirdRemembered);
                    }
                    Function0 onDismiss = (Function0) thirdRemembered;
                    promptComposer.endReplaceGroup();
                    // Called after the group is closed, with false as the first argument and the
                    // three remembered callbacks in primary, secondary, dismiss order.
                    PostcodePromptScreenKt.PostcodePromptContent(false, onPrimary, onSecondary, onDismiss, promptComposer, 3510);
                }
                return Unit.INSTANCE;
        }
    }
}
