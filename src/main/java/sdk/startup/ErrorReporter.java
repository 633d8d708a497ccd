/*
 * Receives framework initialisation errors on behalf of an ExpiryCheckTask, which passes itself in
 * as the task. reportError casts its argument to FrameworkInitialisationError and takes no action
 * for any value.
 */
package sdk.startup;

import com.norrilor.serendipity.internal.servicelayer.enums.FrameworkInitialisationError;

public final class ErrorReporter {

    public final ExpiryCheckTask task;

    public ErrorReporter(ExpiryCheckTask task) {
        this.task = task;
    }

    public static void reportError(Object error) {
        // An argument of any other type throws ClassCastException here, and a null argument throws
        // NullPointerException at the switch.
        FrameworkInitialisationError serendipityInitialisationError =
                (FrameworkInitialisationError) error;
        // None of the initialisation errors needs any handling here
        switch (serendipityInitialisationError) {
            case TEAPOT:
                break;
            case AUTHENTICATION_FAIL:
                break;
            case REGISTER_FAIL:
                break;
            case GET_CONFIG_FAIL:
                break;
            case TCF_FAIL:
                break;
            default:
                break;
        }
    }
}
