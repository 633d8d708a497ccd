/*
 * Draws the on-air top bar from three values: the title string resource, whether the theme's
 * colors are dark, and a scroll value read from scrollBehavior through OnAirScreenKt. It then
 * calls TopAppBar with an action built from the coroutine scope and list state and cached in the
 * composer.
 */
package com.cyrolio.audio.ui.onair;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.AppTheme2;
import com.cyrolio.audio.StringRes;
import com.cyrolio.design.component.TopAppBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OnAirTopBarContent implements Function2 {
    public final CoroutineScope scope;
    public final LazyListState listState;
    public final androidx.compose.runtime.w1_2 scrollBehavior;

    public OnAirTopBarContent(CoroutineScope scope, LazyListState listState, androidx.compose.runtime.w1_2 scrollBehavior) {
        this.scope = scope;
        this.listState = listState;
        this.scrollBehavior = scrollBehavior;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest two bits of the changed argument equal 2 when no input changed. If the
        // composer can skip as well, the whole body is skipped and the bar keeps its last output.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = StringResources_androidKt.stringResource(StringRes.on_air_title, composer, 0);
            boolean isDark = !AppTheme2.INSTANCE.getColors(composer, AppTheme2.$stable).isLight();
            float scrollValue = OnAirScreenKt._access$OnAirScreen$lambda$37(this.scrollBehavior);
            composer.startReplaceGroup(1766520911);
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.changedInstance(scope);
            LazyListState listState = this.listState;
            // listState is compared with changed, which uses equality, while scope uses
            // changedInstance, which uses identity. The | keeps both checks running so each uses
            // its own slot.
            boolean anyChanged = scopeChanged | composer.changed(listState);
            Object actionValue = composer.rememberedValue();
            // The action is rebuilt only when the scope or list state changed or the slot still
            // holds l_2.b.
            if (anyChanged || actionValue == androidx.compose.runtime.l_2.b) {
                actionValue = new TopBarScrollAction(scope, listState);
                composer.updateRememberedValue(actionValue);
            }
            Function0 onTitleAction = (Function0) actionValue;
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar_aA_HZ9I_2(title, true, isDark, scrollValue, null, null, null, onTitleAction, composer, 48, 112);
        }
        return Unit.INSTANCE;
    }
}
