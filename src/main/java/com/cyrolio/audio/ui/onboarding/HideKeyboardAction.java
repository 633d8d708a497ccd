/*
 * Runs a callback and then hides the software keyboard when a controller was given. Variants 0 to
 * 3 and any other value all run the same two steps in the same order, so the stored variant does
 * not change the behaviour.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideKeyboardAction implements Function0 {
    /**
     * May be null; each branch checks it before calling hide, so with no controller only the
     * callback runs.
     */
    public final SoftwareKeyboardController $keyboardController;
    public final Function0 $onAction;
    public final int $variant;

    /**
     * Any int is accepted, because unlisted values fall through to the default branch.
     */
    public HideKeyboardAction(Function0 onAction, SoftwareKeyboardController softwareKeyboardController, int variant) {
        this.$variant = variant;
        this.$onAction = onAction;
        this.$keyboardController = softwareKeyboardController;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                // The callback runs before the keyboard is hidden; if it throws, hide is never
                // reached.
                this.$onAction.invoke();
                SoftwareKeyboardController softwareKeyboardController = this.$keyboardController;
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.hide();
                }
                return Unit.INSTANCE;
            case 1:
                this.$onAction.invoke();
                SoftwareKeyboardController softwareKeyboardController2 = this.$keyboardController;
                if (softwareKeyboardController2 != null) {
                    softwareKeyboardController2.hide();
                }
                return Unit.INSTANCE;
            case 2:
                this.$onAction.invoke();
                SoftwareKeyboardController softwareKeyboardController3 = this.$keyboardController;
                if (softwareKeyboardController3 != null) {
                    softwareKeyboardController3.hide();
                }
                return Unit.INSTANCE;
            case 3:
                this.$onAction.invoke();
                SoftwareKeyboardController softwareKeyboardController4 = this.$keyboardController;
                if (softwareKeyboardController4 != null) {
                    softwareKeyboardController4.hide();
                }
                return Unit.INSTANCE;
            // Covers values above 3 and negative values with the same steps as the numbered cases.
            default:
                this.$onAction.invoke();
                SoftwareKeyboardController softwareKeyboardController5 = this.$keyboardController;
                if (softwareKeyboardController5 != null) {
                    softwareKeyboardController5.hide();
                }
                return Unit.INSTANCE;
        }
    }
}
