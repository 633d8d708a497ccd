/*
 * Holds an Intent and a Braze instance with an id; invoke passes the Intent first and the instance
 * second to one of two Braze static methods chosen by the id.
 */
package app.braze3;

import android.content.Intent;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeIntentCall implements Function0 {
    public final int id;
    public final Intent intent;
    public final Braze braze;

    public BrazeIntentCall(Intent intent, Braze braze, int id) {
        this.id = id;
        this.intent = intent;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.O1(this.intent, this.braze);
            // Any id other than 0.
            default:
                return Braze.J1(this.intent, this.braze);
        }
    }
}
