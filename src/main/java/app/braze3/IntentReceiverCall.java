/*
 * Holds an Intent with an id, and invoke passes it to one of four static methods: on Braze for id
 * 0, on BrazeBootReceiver for ids 1 and 2, and on BrazeFlushPushDeliveryReceiver otherwise.
 */
package app.braze3;

import android.content.Intent;

import com.braze.Braze;
import com.braze.BrazeBootReceiver;
import com.braze.BrazeFlushPushDeliveryReceiver;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class IntentReceiverCall implements Function0 {
    public final Intent intent;
    public final int id;

    /**
     * In this constructor the id comes before the Intent.
     */
    public IntentReceiverCall(int id, Intent intent) {
        this.id = id;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.g(this.intent);
            case 1:
                return BrazeBootReceiver.c(this.intent);
            case 2:
                return BrazeBootReceiver.b(this.intent);
            // Id 3 and any unmatched id.
            default:
                return BrazeFlushPushDeliveryReceiver.a(this.intent);
        }
    }
}
