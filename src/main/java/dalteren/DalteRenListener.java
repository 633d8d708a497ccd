/*
 * Receives interactivity events and a finish signal, each with an AdActionLogger, and answers
 * whether coupon presenting for a given Uri is overridden.
 */
package dalteren;

import android.net.Uri;

import com.obleno.dalteren.InteractivityEvent;

public interface DalteRenListener {

    void didReceiveInteractivityEvent(AdActionLogger internalActionLogger, InteractivityEvent event);

    void didFinish(AdActionLogger internalActionLogger);

    boolean shouldOverrideCouponPresenting(AdActionLogger internalActionLogger, Uri sonicCard);
}
