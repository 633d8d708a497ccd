package com.cyrolio.audio.ui.onboarding;

public final class InvokeActionWrapper implements ut.a_2 {
    public final ut.a_2 $action;
    public final int $variant;

    public InvokeActionWrapper(int i, ut.a_2 function0) {
        this.$variant = i;
        this.$action = function0;
    }

    /**
     * Every variant runs the same action, so $variant has no effect on behaviour.
     */
    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                this.$action.invoke();
                return ft.z_2.INSTANCE;
            default:
                this.$action.invoke();
                return ft.z_2.INSTANCE;
        }
    }
}
