package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws iconRes as an 18 dp icon tinted with style.iconColor.
 */
public final class IconContent implements Function2 {
    public final Integer iconRes;
    public final InputColors style;

    public IconContent(Integer iconRes, InputColors style) {
        this.iconRes = iconRes;
        this.style = style;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer snapshotState = (Composer) arg1;
        if ((((Number) arg2).intValue() & 3) == 2 && snapshotState.getSkipping()) {
            snapshotState.skipToGroupEnd();
        } else {
            // painterResource takes an int, so iconRes is unboxed here and a null throws
            // NullPointerException. A null content description leaves the icon unannounced by
            // accessibility services.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(this.iconRes, snapshotState, 0), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 18)), this.style.iconColor, snapshotState, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
