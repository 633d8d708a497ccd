/*
 * Stores the full argument list of one Input_SrwqjAI call so that the input field can be composed
 * again with a later Composer. invoke rebuilds the change masks, then forwards the value,
 * callbacks, options, interaction source and focus requester in the order they were captured,
 * followed by the composer, both masks and flags2. Every argument is read from final fields, so a
 * rerun shows the text value captured at construction.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final Modifier modifier;
    public final String placeholder;
    public final boolean enabled;
    public final boolean readOnly;
    public final Integer iconRes;
    public final Function0 onIconClick;
    public final Function0 onFocus;
    public final TextFieldOptions options;
    /**
     * An int argument of the composable, passed between options and onDone. It is not a change
     * mask and is not altered.
     */
    public final int flags;
    public final Function0 onDone;
    public final MutableInteractionSource interactionSource;
    public final FocusRequester focusRequester;
    /**
     * The first change mask. invoke sets its lowest bit before handing it on.
     */
    public final int changed;
    /**
     * The second change mask, forwarded through updateChangedFlags without setting any bit.
     */
    public final int changed1;
    /**
     * Passed last to Input_SrwqjAI, exactly as captured.
     */
    public final int flags2;

    public InputFieldLambda(String value, Function1 onValueChange, String label, Modifier modifier, String placeholder, boolean enabled, boolean readOnly, Integer iconRes, Function0 onIconClick, Function0 onFocus, TextFieldOptions options, int flags, Function0 onDone, MutableInteractionSource interactionSource, FocusRequester focusRequester, int changed, int changed1, int flags2) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.iconRes = iconRes;
        this.onIconClick = onIconClick;
        this.onFocus = onFocus;
        this.options = options;
        this.flags = flags;
        this.onDone = onDone;
        this.interactionSource = interactionSource;
        this.focusRequester = focusRequester;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        InputFieldKtKt.Input_SrwqjAI(this.value, this.onValueChange, this.label, this.modifier, this.placeholder, this.enabled, this.readOnly, this.iconRes, this.onIconClick, this.onFocus, this.options, this.flags, this.onDone, this.interactionSource, this.focusRequester, composer, updateChangedFlags, updateChangedFlags2, this.flags2);
        return Unit.INSTANCE;
    }
}
