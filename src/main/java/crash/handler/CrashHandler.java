/*
 * Handles uncaught exceptions through one shared instance. In debug builds it logs first. It then
 * calls StringResourceTextContent.notifyListeners, recording the throwable in that class's static
 * state, and finally hands the exception to any previous handler stored there.
 */
package crash.handler;

import android.os.Process;

import app.action.GlobalConfig;
import sdk.version.DevLogger;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final CrashHandler INSTANCE = new CrashHandler();

    @Override
    public final void uncaughtException(final Thread thread, final Throwable e) {
        if (GlobalConfig.DEBUG) {
            String.format("Uncaught exception occurred in %s[name=%s, id=%d, pid=%d]", thread.getClass().getName(), thread.getName(), Long.valueOf(thread.getId()), Integer.valueOf(Process.myPid()));
            String tag = StringResourceTextContent.textResId;
            DevLogger.log();
        }
        // Listeners are notified only once for the same throwable
        if (StringResourceTextContent.lastThrowable != e) {
            // This value is stored before notifying, and the check above compares only against the
            // most recent throwable, so a different throwable arriving in between resets it.
            StringResourceTextContent.lastThrowable = e;
            StringResourceTextContent.notifyListeners(thread, e);
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = StringResourceTextContent.previousHandler;
        if (uncaughtExceptionHandler != null) {
            if (GlobalConfig.DEBUG) {
                String tag = StringResourceTextContent.textResId;
                DevLogger.log();
            }
            // This forwarding happens on every call, including repeats, and when no previous
            // handler is stored the exception stops here.
            uncaughtExceptionHandler.uncaughtException(thread, e);
        }
    }
}
