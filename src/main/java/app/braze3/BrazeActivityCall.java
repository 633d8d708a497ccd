/*
 * Packages an Activity and a Braze instance with an int id, so that a later no-argument invoke
 * forwards both, in that order, to one of two Braze static methods.
 */
package app.braze3;

import android.app.Activity;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeActivityCall implements Function0 {
    public final Activity activity;
    public final Braze braze;
    public final int id;

    public BrazeActivityCall(Activity activity, Braze braze, int id) {
        this.id = id;
        this.activity = activity;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.r(this.activity, this.braze);
            // Any id other than 0, including negatives, lands here.
            default:
                return Braze.P0(this.activity, this.braze);
        }
    }
}
