/*
 * Builds the label text for a LabeledIconItem and draws it with RayoText in the theme's text style
 * and neutral1000to0 color, as a Function2 over a Composer and a flags value. A SleepTimerItem
 * turns its time, in seconds, into a time-left string and formats its label resource with it. Any
 * other item uses its label resource unchanged.
 */
package com.cyrolio.design.component;

import adaptive.DurationFormatKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import app.theme.AppTheme2;

public final class TimeLeftLabelContent implements Function2 {
    public final LabeledIconItem label;

    public TimeLeftLabelContent(LabeledIconItem labeledIconItem) {
        this.label = labeledIconItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips drawing only when the low two bits of the flags are 2 and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LabeledIconItem labeledIconItem = this.label;
            String stringRes;

            if (labeledIconItem instanceof LabeledIconItem.SleepTimerItem) {
                // Each branch opens a replace group with its own key and closes it before the
                // shared text call, so the composer keeps the two branches' contents apart.
                composer.startReplaceGroup(-1760901505);
                LabeledIconItem.SleepTimerItem item = (LabeledIconItem.SleepTimerItem) labeledIconItem;
                int labelRes = item.labelRes;
                long time = item.time;
                Long valueOf = time;
                String str = null;
                // Only a positive time (in seconds) is shown as time left
                if (time <= 0L) {
                    valueOf = null;
                }
                Duration duration;
                if (valueOf != null) {
                    // Example: time 90 becomes a 90-second Duration and is then formatted. Time 0
                    // or -5 leaves valueOf null, so duration and str stay null.
                    long toDuration = DurationKt.toDuration(valueOf.longValue(), DurationUnit.SECONDS);
                    duration = new Duration(toDuration);
                } else {
                    duration = null;
                }
                if (duration != null) {
                    str = DurationFormatKt.toTimeLeft_rnQQ1Ag(duration.rawValue, false, composer, 48);
                }
                // A null str becomes an empty string, so the resource always gets a String format
                // argument, even when there is no positive time.
                stringRes = StringResources_androidKt.stringResource(labelRes, new Object[]{str == null ? "" : str}, composer, 0);
                composer.endReplaceGroup();
            } else {
                // A different group key from the SleepTimerItem branch.
                composer.startReplaceGroup(1467236081);
                stringRes = StringResources_androidKt.stringResource(labeledIconItem.getLabel(), composer, 0);
                composer.endReplaceGroup();
            }
            AppTheme2 appTheme2 = AppTheme2.INSTANCE;
            appTheme2.getClass();
            // The style is read from the static AppTheme2.typography, while the color on the next
            // line is read through getColors with the composer.
            TextStyle textStyle = AppTheme2.typography.text.style;
            RayoTextKt.RayoText_IFx5cF0(stringRes, null, appTheme2.getColors(composer, 6).getNeutral1000to0_0d7_KjU(), 0L, null, null, null, 0L, null, 0, 0L, 0, false, 2, 0, false, null, textStyle, composer, 0, 12585984, 122874);
        }
        return Unit.INSTANCE;
    }
}
