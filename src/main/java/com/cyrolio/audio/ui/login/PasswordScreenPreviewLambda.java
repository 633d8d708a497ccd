/*
 * Renders one of three variants of PasswordScreenContent, chosen by kind, each with the fixed text
 * "secret", empty lists and remembered callbacks. Every branch first applies Compose's skip check.
 * It then builds its callbacks from remembered slots: when a slot still holds the sentinel, the
 * branch creates the lambda and stores it with updateRememberedValue, so later recompositions
 * reuse the same instances. The branches differ only in which lambda classes they create, their
 * group keys and one boolean argument. LoginComposables wraps each of the three shared constants
 * in a ComposableLambdaImpl.
 */
package com.cyrolio.audio.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;

import com.cyrolio.audio.ui.episode.EpisodeStubLambda;
import com.cyrolio.audio.ui.foryou.ForYouLambdas;

import composition.CompositionCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class PasswordScreenPreviewLambda implements Function2 {

    /**
     * Kind 0. These three constants are the only instances this file creates, and LoginComposables
     * uses them as lambda2, lambda3 and lambda4.
     */
    public static final PasswordScreenPreviewLambda FIRST_PREVIEW = new PasswordScreenPreviewLambda(0);

    public static final PasswordScreenPreviewLambda SECOND_PREVIEW = new PasswordScreenPreviewLambda(1);

    public static final PasswordScreenPreviewLambda THIRD_PREVIEW = new PasswordScreenPreviewLambda(2);
    /**
     * Selects the branch: 0 and 1 have their own cases, while 2 and any other value take the
     * default case.
     */
    public final int kind;

    /**
     * The int is stored as kind without any range check.
     */
    public PasswordScreenPreviewLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All three branches have the same shape; only the lambda classes and their constructor
        // ints, the replace-group keys and one boolean passed to PasswordScreenContent change.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is the changed mask. When its low two bits equal 2 (for
                // example 2, 6 or 10) and the composer allows skipping, the whole body is skipped,
                // so nothing is remembered or drawn on that pass.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This first replace group wraps only the first remembered callback and closes
                    // before the list is set up.
                    composer.startReplaceGroup(1051741603);
                    // rememberedValue() reads the next slot in the open group, so these reads must
                    // happen in the same order on every composition for each one to get back its
                    // own lambda.
                    Object firstChangeHolder = composer.rememberedValue();
                    Composer.Companion.getClass();
                    // Sentinel the composer returns when nothing has been remembered yet
                    k_2 empty = l_2.b;
                    // On the first composition the slot holds the sentinel, so a ForYouLambdas(10)
                    // is created and stored. On recomposition the stored instance comes back,
                    // which keeps onFirstChange the same object.
                    if (firstChangeHolder == empty) {
                        firstChangeHolder = new ForYouLambdas(10);
                        composer.updateRememberedValue(firstChangeHolder);
                    }
                    // The cast throws ClassCastException if the slot ever holds something other
                    // than a Function1.
                    Function1 onFirstChange = (Function1) firstChangeHolder;
                    composer.endReplaceGroup();
                    // The same EmptyList instance is passed for both list parameters below.
                    EmptyList myStations = EmptyList.INSTANCE;
                    // This second group stays open across the second callback and all seven cached
                    // lookups. It closes just before PasswordScreenContent is called, so the
                    // content call runs outside both groups opened here.
                    composer.startReplaceGroup(1051744835);
                    Object secondChangeHolder = composer.rememberedValue();
                    if (secondChangeHolder == empty) {
                        secondChangeHolder = new ForYouLambdas(11);
                        composer.updateRememberedValue(secondChangeHolder);
                    }
                    Function1 onSecondChange = (Function1) secondChangeHolder;
                    // CompositionCache.cached takes the composer and a distinct key. Its result is
                    // handled like rememberedValue(): when it is the sentinel, a new
                    // EpisodeStubLambda is created and stored; otherwise the earlier one is
                    // reused.
                    Object action1Holder = CompositionCache.cached(composer, 1051746243);
                    if (action1Holder == empty) {
                        // The seven EpisodeStubLambda kinds run from 23 to 29 in argument order,
                        // one per callback slot.
                        action1Holder = new EpisodeStubLambda(23);
                        composer.updateRememberedValue(action1Holder);
                    }
                    Function0 onAction1 = (Function0) action1Holder;
                    Object action2Holder = CompositionCache.cached(composer, 1051747683);
                    if (action2Holder == empty) {
                        action2Holder = new EpisodeStubLambda(24);
                        composer.updateRememberedValue(action2Holder);
                    }
                    Function0 onAction2 = (Function0) action2Holder;
                    Object action3Holder = CompositionCache.cached(composer, 1051748355);
                    if (action3Holder == empty) {
                        action3Holder = new EpisodeStubLambda(25);
                        composer.updateRememberedValue(action3Holder);
                    }
                    Function0 onAction3 = (Function0) action3Holder;
                    Object action4Holder = CompositionCache.cached(composer, 1051749603);
                    if (action4Holder == empty) {
                        action4Holder = new EpisodeStubLambda(26);
                        composer.updateRememberedValue(action4Holder);
                    }
                    Function0 onAction4 = (Function0) action4Holder;
                    Object action5Holder = CompositionCache.cached(composer, 1051750531);
                    if (action5Holder == empty) {
                        action5Holder = new EpisodeStubLambda(27);
                        composer.updateRememberedValue(action5Holder);
                    }
                    Function0 onAction5 = (Function0) action5Holder;
                    Object action6Holder = CompositionCache.cached(composer, 1051751395);
                    if (action6Holder == empty) {
                        action6Holder = new EpisodeStubLambda(28);
                        composer.updateRememberedValue(action6Holder);
                    }
                    Function0 onAction6 = (Function0) action6Holder;
                    // The seventh callback is not kept in a local variable; it is cast to
                    // Function0 inline at the call.
                    Object action7Holder = CompositionCache.cached(composer, 1051752259);
                    if (action7Holder == empty) {
                        action7Holder = new EpisodeStubLambda(29);
                        composer.updateRememberedValue(action7Holder);
                    }
                    // Each startReplaceGroup must be matched by exactly one endReplaceGroup, and
                    // every remembered read belongs to the group open at that moment.
                    composer.endReplaceGroup();
                    // The arguments, in order, are: the text "secret", seven booleans (true,
                    // false, true, true, false, false, false), onFirstChange, the empty list
                    // twice, onSecondChange, six action callbacks, the seventh callback, null, the
                    // composer, and the same int mask twice.
                    PasswordScreenKt.PasswordScreenContent("secret", true, false, true, true, false, false, false, onFirstChange, myStations, myStations, onSecondChange, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6, (Function0) action7Holder, null, composer, 920350134, 920350134);
                }
                // Unit is returned whether the body was skipped or drawn.
                return Unit.INSTANCE;
            // Same flow as kind 0, but with its own group keys, ForYouLambdas 12 and 13, and
            // DefaultValueProvider 0 to 6 for the seven callbacks.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1735647804);
                    Object firstChangeHolder2 = composer2.rememberedValue();
                    Composer.Companion.getClass();
                    k_2 empty2 = l_2.b;
                    if (firstChangeHolder2 == empty2) {
                        firstChangeHolder2 = new ForYouLambdas(12);
                        composer2.updateRememberedValue(firstChangeHolder2);
                    }
                    Function1 onFirstChange2 = (Function1) firstChangeHolder2;
                    composer2.endReplaceGroup();
                    // As in kind 0, one EmptyList instance fills both list parameters.
                    EmptyList myStations2 = EmptyList.INSTANCE;
                    composer2.startReplaceGroup(-1735644572);
                    Object secondChangeHolder2 = composer2.rememberedValue();
                    if (secondChangeHolder2 == empty2) {
                        secondChangeHolder2 = new ForYouLambdas(13);
                        composer2.updateRememberedValue(secondChangeHolder2);
                    }
                    Function1 onSecondChange2 = (Function1) secondChangeHolder2;
                    Object action1Holder2 = CompositionCache.cached(composer2, -1735643164);
                    if (action1Holder2 == empty2) {
                        action1Holder2 = new DefaultValueProvider(0);
                        composer2.updateRememberedValue(action1Holder2);
                    }
                    Function0 onAction12 = (Function0) action1Holder2;
                    Object action2Holder2 = CompositionCache.cached(composer2, -1735641724);
                    if (action2Holder2 == empty2) {
                        action2Holder2 = new DefaultValueProvider(1);
                        composer2.updateRememberedValue(action2Holder2);
                    }
                    Function0 onAction22 = (Function0) action2Holder2;
                    Object action3Holder2 = CompositionCache.cached(composer2, -1735641052);
                    if (action3Holder2 == empty2) {
                        action3Holder2 = new DefaultValueProvider(2);
                        composer2.updateRememberedValue(action3Holder2);
                    }
                    Function0 onAction32 = (Function0) action3Holder2;
                    Object action4Holder2 = CompositionCache.cached(composer2, -1735639804);
                    if (action4Holder2 == empty2) {
                        action4Holder2 = new DefaultValueProvider(3);
                        composer2.updateRememberedValue(action4Holder2);
                    }
                    Function0 onAction42 = (Function0) action4Holder2;
                    Object action5Holder2 = CompositionCache.cached(composer2, -1735638876);
                    if (action5Holder2 == empty2) {
                        action5Holder2 = new DefaultValueProvider(4);
                        composer2.updateRememberedValue(action5Holder2);
                    }
                    Function0 onAction52 = (Function0) action5Holder2;
                    Object action6Holder2 = CompositionCache.cached(composer2, -1735638012);
                    if (action6Holder2 == empty2) {
                        action6Holder2 = new DefaultValueProvider(5);
                        composer2.updateRememberedValue(action6Holder2);
                    }
                    Function0 onAction62 = (Function0) action6Holder2;
                    Object action7Holder2 = CompositionCache.cached(composer2, -1735637148);
                    if (action7Holder2 == empty2) {
                        action7Holder2 = new DefaultValueProvider(6);
                        composer2.updateRememberedValue(action7Holder2);
                    }
                    composer2.endReplaceGroup();
                    // Among the fixed arguments, only the fifth boolean differs from kind 0: it is
                    // true here.
                    PasswordScreenKt.PasswordScreenContent("secret", true, false, true, true, true, false, false, onFirstChange2, myStations2, myStations2, onSecondChange2, onAction12, onAction22, onAction32, onAction42, onAction52, onAction62, (Function0) action7Holder2, null, composer2, 920350134, 920350134);
                }
                return Unit.INSTANCE;
            // Reached by THIRD_PREVIEW and by any kind other than 0 or 1. This branch uses
            // ForYouLambdas 14 and 15 and DefaultValueProvider 7 to 13.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(-228069915);
                    Object firstChangeHolder3 = composer3.rememberedValue();
                    Composer.Companion.getClass();
                    k_2 empty3 = l_2.b;
                    if (firstChangeHolder3 == empty3) {
                        firstChangeHolder3 = new ForYouLambdas(14);
                        composer3.updateRememberedValue(firstChangeHolder3);
                    }
                    Function1 onFirstChange3 = (Function1) firstChangeHolder3;
                    composer3.endReplaceGroup();
                    EmptyList myStations3 = EmptyList.INSTANCE;
                    composer3.startReplaceGroup(-228066683);
                    Object secondChangeHolder3 = composer3.rememberedValue();
                    if (secondChangeHolder3 == empty3) {
                        secondChangeHolder3 = new ForYouLambdas(15);
                        composer3.updateRememberedValue(secondChangeHolder3);
                    }
                    Function1 onSecondChange3 = (Function1) secondChangeHolder3;
                    Object action1Holder3 = CompositionCache.cached(composer3, -228065275);
                    if (action1Holder3 == empty3) {
                        action1Holder3 = new DefaultValueProvider(7);
                        composer3.updateRememberedValue(action1Holder3);
                    }
                    Function0 onAction13 = (Function0) action1Holder3;
                    Object action2Holder3 = CompositionCache.cached(composer3, -228063835);
                    if (action2Holder3 == empty3) {
                        action2Holder3 = new DefaultValueProvider(8);
                        composer3.updateRememberedValue(action2Holder3);
                    }
                    Function0 onAction23 = (Function0) action2Holder3;
                    Object action3Holder3 = CompositionCache.cached(composer3, -228063163);
                    if (action3Holder3 == empty3) {
                        action3Holder3 = new DefaultValueProvider(9);
                        composer3.updateRememberedValue(action3Holder3);
                    }
                    Function0 onAction33 = (Function0) action3Holder3;
                    Object action4Holder3 = CompositionCache.cached(composer3, -228061915);
                    if (action4Holder3 == empty3) {
                        action4Holder3 = new DefaultValueProvider(10);
                        composer3.updateRememberedValue(action4Holder3);
                    }
                    Function0 onAction43 = (Function0) action4Holder3;
                    Object action5Holder3 = CompositionCache.cached(composer3, -228060987);
                    if (action5Holder3 == empty3) {
                        action5Holder3 = new DefaultValueProvider(11);
                        composer3.updateRememberedValue(action5Holder3);
                    }
                    Function0 onAction53 = (Function0) action5Holder3;
                    Object action6Holder3 = CompositionCache.cached(composer3, -228060123);
                    if (action6Holder3 == empty3) {
                        action6Holder3 = new DefaultValueProvider(12);
                        composer3.updateRememberedValue(action6Holder3);
                    }
                    Function0 onAction63 = (Function0) action6Holder3;
                    Object action7Holder3 = CompositionCache.cached(composer3, -228059259);
                    if (action7Holder3 == empty3) {
                        action7Holder3 = new DefaultValueProvider(13);
                        composer3.updateRememberedValue(action7Holder3);
                    }
                    composer3.endReplaceGroup();
                    // Among the fixed arguments, only the sixth boolean differs from kind 0: it is
                    // true here, and the fifth is false as in kind 0.
                    PasswordScreenKt.PasswordScreenContent("secret", true, false, true, true, false, true, false, onFirstChange3, myStations3, myStations3, onSecondChange3, onAction13, onAction23, onAction33, onAction43, onAction53, onAction63, (Function0) action7Holder3, null, composer3, 920350134, 920350134);
                }
                return Unit.INSTANCE;
        }
    }
}
