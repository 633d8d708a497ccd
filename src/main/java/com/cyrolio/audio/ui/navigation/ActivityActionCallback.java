/*
 * Runs one activity-related action, picked by a variant number fixed at construction, when invoked
 * with no arguments. Variant 0 finishes the held activity after its transition and returns Unit.
 * Every other variant passes the activity to a static method on a Braze class and returns whatever
 * that method returns. OnboardingNavComposable uses variant 0 as the failure screen's close
 * action.
 */
package com.cyrolio.audio.ui.navigation;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityActionCallback implements Function0 {
    /**
     * Values 1 to 9 each select one Braze call. Any value outside 0 to 9, negatives included,
     * takes the default branch.
     */
    public final int variant;
    public final Activity activity;

    public ActivityActionCallback(int i, Activity activity) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Activity activity = this.activity;
                // With a null activity, variant 0 does nothing and still returns Unit.
                if (activity != null) {
                    activity.finishAfterTransition();
                }
                return Unit.INSTANCE;
            }
            case 1:
                return BrazeInAppMessageManager.i0(this.activity);
            case 2:
                return BrazeInAppMessageManager.P(this.activity);
            case 3:
                return BrazeInAppMessageManager.W(this.activity);
            case 4:
                return com.braze.managers.m_2.b(this.activity);
            case 5:
                return com.braze.managers.m_2.d(this.activity);
            case 6:
                return BrazeActivityLifecycleCallbackListener.a(this.activity);
            case 7:
                return BrazeActivityLifecycleCallbackListener.c(this.activity);
            case 8:
                return BrazeActivityLifecycleCallbackListener.f(this.activity);
            case 9:
                return BrazeActivityLifecycleCallbackListener.d(this.activity);
            default:
                return BrazeActivityLifecycleCallbackListener.b(this.activity);
        }
    }
}
