/*
 * Holds one deferred call with a receiver, a payload and a long value, and on invoke() routes them
 * by the kind code. Kind 0 sends a SleepTime built from the long to the receiver and then invokes
 * the payload. Kinds 1 to 4 and the default forward the same three values to static helpers in the
 * Braze SDK, each with its own casts and argument order.
 */
package com.cyrolio.audio.ui.main.sleeptimer;

import com.cyrolio.audio.playback.sleeptimer.SleepTime;
import com.braze.Braze;

import ft.z_2;

public final class SleepTimerActionLambda implements ut.a_2 {
    public final int kind;
    public final Object receiver;
    public final long durationMillis;
    public final Object payload;



    public SleepTimerActionLambda(Object receiver, long durationMillis, Object payload, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.durationMillis = durationMillis;
        this.payload = payload;


    }

    /**
     * This constructor sets the same fields as the first one, with payload and the long swapped in
     * the parameter list, so callers can pass them in either order. Only the kind decides how the
     * values are used.
     */
    public SleepTimerActionLambda(Object receiver, Object payload, long durationMillis, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:

                SleepTime sleepTime = new SleepTime(this.durationMillis);
                ((ut.l_2) this.receiver).invoke(sleepTime);
                ut.a_2 onDismissed = (ut.a_2) this.payload;
                onDismissed.invoke();
                return z_2.INSTANCE;

            case 1:

                return com.braze.requests.framework.e_2.a((com.braze.requests.framework.h_2) this.receiver, this.durationMillis, (com.braze.models.response.d_2) this.payload);

            case 2:

                com.braze.requests.framework.h_2 target = (com.braze.requests.framework.h_2) this.payload;
                return com.braze.requests.framework.e_2.a((com.braze.requests.framework.g_2) this.receiver, target, this.durationMillis);

            case 3:

                com.braze.requests.framework.i_2 source = (com.braze.requests.framework.i_2) this.payload;
                return com.braze.requests.framework.h_2.a((com.braze.requests.framework.h_2) this.receiver, source, this.durationMillis);

            case 4:

                com.braze.requests.framework.h_2 queued = (com.braze.requests.framework.h_2) this.payload;
                return com.braze.requests.framework.queue.c_2.a((com.braze.requests.framework.h_2) this.receiver, this.durationMillis, queued);

            default:

                return Braze.v((Braze) this.receiver, (String) this.payload, this.durationMillis);

        }

    }



}
