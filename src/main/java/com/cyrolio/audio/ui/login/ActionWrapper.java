/*
 * Adapts a stored Function0 to the Function0 interface, and the int kind decides what invoke()
 * does with it. Most kinds run the action and return Unit. Kind 19 accepts a null action. Kinds 23
 * to 25 turn the action's result into a CallFactoryNetworkClient. Kinds 20, 21, 26, 27 and all
 * other values pass the action to a static helper and return whatever that helper returns. Both
 * fields are final and set once by the constructor.
 */
package com.cyrolio.audio.ui.login;

import coil3.network.okhttp.internal.CallFactoryNetworkClient;

import com.braze.support.BrazeLogger;
import com.lorrefen.cmplibrary.core.web.SpTimerImpl$executeDelay$1;
import com.lorrefen.cmplibrary.data.ServiceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionWrapper implements Function0 {
    /**
     * Chooses the invoke() branch; because it is final, a wrapper keeps the same behaviour for its
     * whole life.
     */
    public final int kind;
    /**
     * Kinds 0 to 18 and 22 to 25 call this with no null check, so a null action throws
     * NullPointerException there; only kind 19 checks for null first.
     */
    public final Function0 action;

    public ActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 18 and 22 behave the same way: they run the action, discard its result and
        // return Unit.INSTANCE, so kind 7 returns Unit whatever the action produced.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                {
                    // The wrapped action is optional here
                    Function0 action = this.action;
                    if (action != null) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            // Here the helper's return value, not Unit, goes back to the caller.
            case 20:
                return SpTimerImpl$executeDelay$1.a(this.action);
            case 21:
                return ServiceImpl.b(this.action);
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            // Kinds 23, 24 and 25 are identical: if the action's result is not an okhttp3.l_2, the
            // cast throws ClassCastException before any client is built, and each call builds a
            // new CallFactoryNetworkClient.
            case 23:
                okhttp3.l_2 f = (okhttp3.l_2) this.action.invoke();
                return new CallFactoryNetworkClient(f);
            case 24:
                okhttp3.l_2 f2 = (okhttp3.l_2) this.action.invoke();
                return new CallFactoryNetworkClient(f2);
            case 25:
                okhttp3.l_2 f3 = (okhttp3.l_2) this.action.invoke();
                return new CallFactoryNetworkClient(f3);
            case 26:
                return BrazeLogger.b(this.action);
            case 27:
                return com.braze.s_2.a(this.action);
            // Catches every kind not listed above, such as 28 or -1, and returns the helper's
            // result.
            default:
                return com.braze.u_2.a(this.action);
        }
    }
}
