/*
 * Draws a top app bar from a captured title, dialog spec, density, back action, coroutine scope
 * and scroll state. Each pass derives the bar's inputs: an empty-string fallback for the title,
 * whether the spec is an AbstractDialog, a dark flag read from the theme, and the scroll offset
 * converted to dp. It also remembers a scroll action built over the scope and scroll state,
 * rebuilding it only when either of them changes.
 */
package com.cyrolio.audio.ui.collection;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import app.errors.DialogSpec;
import app.theme.AppTheme;

import com.cyrolio.design.component.TopAppBarKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TopBarLambda implements Function2 {
    public final String title;
    public final DialogSpec navState;
    public final Density density;
    public final Function0 onBack;
    public final CoroutineScope coroutineScope;
    public final ScrollState scrollState;

    public TopBarLambda(String str, DialogSpec dialogSpec, Density density, Function0 function0, CoroutineScope coroutineScope, ScrollState scrollState) {
        this.title = str;
        this.navState = dialogSpec;
        this.density = density;
        this.onBack = function0;
        this.coroutineScope = coroutineScope;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips and keeps the previous bar when the low two flag bits equal 2 and the composer
        // allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = this.title;
            String str2 = str == null ? "" : str;
            DialogSpec obj3 = this.navState;
            boolean z = obj3 instanceof DialogSpec.AbstractDialog;
            composer.startReplaceGroup(1537221869);
            // A null spec forces isDark to false without reading the theme; otherwise isDark is
            // the inverse of the theme colours' isLight.
            boolean isDark = obj3 == null ? false : !AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).isLight();
            composer.endReplaceGroup();
            ScrollState scrollState = this.scrollState;
            int value = scrollState.getValue();
            // Converts the scroll offset from pixels to dp, e.g. 300 px at density 2.0 gives 150
            // dp.
            float toDp_u2uoSUM = this.density.toDp_u2uoSUM(value);
            composer.startReplaceGroup(1537228403);
            CoroutineScope coroutineScope = this.coroutineScope;
            // The single | keeps both checks running on every pass so each records its current
            // value; a new scope instance or a changed scroll state rebuilds the action.
            boolean changedInstance = composer.changedInstance(coroutineScope) | composer.changed(scrollState);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ScrollStateLambda(0, coroutineScope, scrollState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onScrollAction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The empty-string fallback title, the AbstractDialog flag, the dp offset, onBack,
            // isDark and the remembered action fill the non-null positions; the last two integers
            // are fixed constants.
            TopAppBarKt.TopAppBar_aA_HZ9I(str2, z, null, toDp_u2uoSUM, this.onBack, isDark, null, onScrollAction, composer, 0, 68);
        }
        return Unit.INSTANCE;
    }
}
