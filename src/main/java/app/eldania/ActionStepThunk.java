/*
 * Captures an action type and step data, then on invoke passes both to one of two static parser
 * methods, picked by index.
 */
package app.eldania;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

public final class ActionStepThunk implements Function0 {

    public final int index;
    public final BrazeActionParser.ActionType actionType;
    public final StepData stepData;

    public ActionStepThunk(BrazeActionParser.ActionType actionType, StepData stepData, int index) {
        this.index = index;
        this.actionType = actionType;
        this.stepData = stepData;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BrazeActionParser.c(this.actionType, this.stepData);
            // Any index other than 0 takes this branch.
            default:
                return BrazeActionParser.b(this.actionType, this.stepData);
        }
    }
}
