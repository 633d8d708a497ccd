/*
 * Prefers a report built from the message by MessageCrashProcessor with no line limit. If that
 * throws any Exception, it logs in debug builds and instead builds the report from the throwable
 * with JavaCrashProcessor, also unlimited.
 */
package crash.handler;

import app.action.GlobalConfig;
import sdk.version.DevLogger;

public final class ThrowableCrashProcessor implements CrashProcessor {

    private static final String CHARSET_NAME = GlobalConfig.CHAR_SET_NAME;
    public final Throwable throwable;
    public final String message;

    public ThrowableCrashProcessor(Throwable throwable, String message) {
        this.throwable = throwable;
        this.message = message;
    }

    @Override
    public final CrashReport process() {
        try {
            return new MessageCrashProcessor(message, Integer.MAX_VALUE).process();
        } catch (Exception e) {
            if (GlobalConfig.DEBUG) DevLogger.log();
            return new JavaCrashProcessor(this.throwable, Integer.MAX_VALUE).process();
        }


    }

}
