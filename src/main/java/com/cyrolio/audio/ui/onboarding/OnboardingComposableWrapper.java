/*
 * Re-invokes one of four composables with arguments captured at construction, as a body that takes
 * a composer and a changed value. The kind picks the target: 0 a station splits sheet, 1 a
 * calendar spinner, 2 a now-playing overlay, and any other value a search list item. The Object
 * fields are shared slots whose meaning depends on kind, so their names do not describe every use;
 * invoke casts each back to the type its target expects.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import app.model.Station;
import com.cyrolio.design.component.Background;
import com.cyrolio.design.component.CalendarKt;
import com.cyrolio.design.component.CalendarSpinnerDate;
import com.cyrolio.design.component.NowPlayingOverImageHost;
import com.cyrolio.design.component.SearchListItemKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingComposableWrapper implements Function2 {
    public final int kind;
    public final Object modifier;
    public final Object subtitle;
    public final Object onClick;
    public final Object extra;
    public final int flags;
    public final boolean enabled;
    public final Object text;
    public final int sceneFlags;

    /**
     * Sets kind 1: the three dates go to subtitle, onClick and extra, and onChange goes to text,
     * which is the order invoke reads them back in for the calendar spinner.
     */
    public OnboardingComposableWrapper(Modifier modifier, CalendarSpinnerDate firstDate, CalendarSpinnerDate secondDate, CalendarSpinnerDate thirdDate, int flags, boolean enabled, Function1 onChange, int sceneFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.subtitle = firstDate;
        this.onClick = secondDate;
        this.extra = thirdDate;
        this.flags = flags;
        this.enabled = enabled;
        this.text = onChange;
        this.sceneFlags = sceneFlags;
    }

    /**
     * Takes the kind from the caller, who must store objects whose types match the casts for that
     * kind, such as a Station in modifier for kind 0, or invoke throws a ClassCastException.
     */
    public OnboardingComposableWrapper(Object modifier, Object subtitle, Object onClick, Object text, boolean enabled, Object extra, int flags, int sceneFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.text = text;
        this.enabled = enabled;
        this.extra = extra;
        this.flags = flags;
        this.sceneFlags = sceneFlags;
    }

    /**
     * Sets kind 3, so invoke takes the default branch; the three strings land in subtitle, text
     * and extra, and the click callback in onClick.
     */
    public OnboardingComposableWrapper(Modifier modifier, String subtitle, String text, String extra, boolean enabled, Function0 onClick, int flags, int sceneFlags) {
        this.kind = 3;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.text = text;
        this.extra = extra;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.sceneFlags = sceneFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer sheetComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is ORed into flags before updateChangedFlags, so flags 4 becomes 5;
                // sceneFlags goes through unchanged as the last argument.
                StationSplitsSheetKt.StationSplitsSheet((Station) this.modifier, (StationSplitsViewModel) this.subtitle, (Function0) this.onClick, (Function1) this.text, this.enabled, (Function1) this.extra, sheetComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.sceneFlags);
                return Unit.INSTANCE;
            case 1:
                Composer calendarComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike the other branches, kind 1 builds its changed mask from sceneFlags and
                // passes flags as an ordinary int argument to the spinner, with no trailing mask.
                int calendarChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.sceneFlags | 1);
                CalendarKt.CalendarSpinner((Modifier) this.modifier, (CalendarSpinnerDate) this.subtitle, (CalendarSpinnerDate) this.onClick, (CalendarSpinnerDate) this.extra, this.flags, this.enabled, (Function1) this.text, calendarComposer, calendarChangedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer nowPlayingComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NowPlayingOverImageHost.NowPlayingOverImage((Modifier) this.modifier, (Modifier) this.subtitle, (ContentScale) this.onClick, (String) this.text, this.enabled, (Background) this.extra, nowPlayingComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.sceneFlags);
                return Unit.INSTANCE;
            default:
                Composer searchComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int searchChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SearchListItemKt.SearchListItem((Modifier) this.modifier, (String) this.subtitle, (String) this.text, (String) this.extra, this.enabled, (Function0) this.onClick, searchComposer, searchChangedFlags, this.sceneFlags);
                return Unit.INSTANCE;
        }
    }
}
