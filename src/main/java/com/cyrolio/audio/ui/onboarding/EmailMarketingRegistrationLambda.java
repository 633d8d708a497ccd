/*
 * Composes the email marketing screen content with fixed inputs: all three flags false, the IDLE
 * state, and four callbacks that are created once and then kept in the composer's remembered slots
 * across recompositions. The remembered slots sit inside one replace group, and the screen call
 * comes after that group closes.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;

import com.cyrolio.audio.ui.login.DefaultValueProvider;
import com.cyrolio.audio.ui.navigation.NavRouteConfigurator;
import composition.CompositionCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmailMarketingRegistrationLambda implements Function2 {
    public static final EmailMarketingRegistrationLambda INSTANCE = new EmailMarketingRegistrationLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masking with 3 keeps the two lowest bits; only the value 2 (bit 1 set, bit 0 clear) lets
        // the body be skipped, and then only if the composer reports it can skip.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmailMarketingRegistrationViewModel.STATE state = EmailMarketingRegistrationViewModel.STATE.IDLE;
            composer.startReplaceGroup(-176456698);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion.getClass();
            k_2 empty = l_2.b;
            // The composer returns the empty sentinel only while this slot has never been filled,
            // so the callback is built once and the same instance is reused on later passes,
            // keeping the screen's arguments stable.
            if (rememberedValue == empty) {
                rememberedValue = new NavRouteConfigurator(20);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 firstToggle = (Function1) rememberedValue;
            Object secondRemembered = CompositionCache.nextRememberedValue(composer, -176454138);
            if (secondRemembered == empty) {
                secondRemembered = new NavRouteConfigurator(21);
                composer.updateRememberedValue(secondRemembered);
            }
            Function1 secondToggle = (Function1) secondRemembered;
            Object thirdRemembered = CompositionCache.nextRememberedValue(composer, -176455418);
            if (thirdRemembered == empty) {
                thirdRemembered = new NavRouteConfigurator(22);
                composer.updateRememberedValue(thirdRemembered);
            }
            Function1 thirdToggle = (Function1) thirdRemembered;
            Object fourthRemembered = CompositionCache.nextRememberedValue(composer, -176452858);
            if (fourthRemembered == empty) {
                fourthRemembered = new DefaultValueProvider(23);
                composer.updateRememberedValue(fourthRemembered);
            }
            Function0 onSubmit = (Function0) fourthRemembered;
            // Must pair with the startReplaceGroup above; the four remembered reads have to happen
            // in the same order on every pass, because each read takes the next slot in the group.
            composer.endReplaceGroup();
            EmailMarketingRegistrationScreenKt.EmailMarketingScreenContent(false, false, false, firstToggle, secondToggle, thirdToggle, onSubmit, state, composer, 14380470);
        }
        return Unit.INSTANCE;
    }
}
