/*
 * Captures step data and defers one of six static calls on it, chosen by index. Three calls go to
 * StepData and the rest go to the parser and subscription-step classes. The result of the chosen
 * call becomes invoke's return value.
 */
package app.eldania;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

public final class StepDataThunk implements Function0 {

    public final int index;
    public final StepData stepData;

    public StepDataThunk(int index, StepData stepData) {
        this.index = index;
        this.stepData = stepData;
    }

    @Override
    public final Object invoke() {
        // Indices 3 to 5 call StepData's own static methods on the captured data.
        switch (this.index) {
            case 0:
                return BrazeActionParser.a(this.stepData);
            case 1:
                return SetEmailSubscriptionStep.b(this.stepData);
            case 2:
                return SetPushNotificationSubscriptionStep.a(this.stepData);
            case 3:
                return StepData.c(this.stepData);
            case 4:
                return StepData.a(this.stepData);
            // Index 5 and any unlisted index reach this branch.
            default:
                return StepData.d(this.stepData);
        }
    }
}
