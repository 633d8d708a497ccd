/*
 * Logger gated by logcatEnabled, which starts false, so every call does nothing until
 * setLogcatEnabled(true). Instances share a lazily created LoggerDefaults when none is injected,
 * and getInstance gives one process-wide Logger built that way.
 */
package app.logging3;

import java.util.Locale;

public class Logger {

    public final LoggerDefaults defaults;

    public boolean logcatEnabled = false;
    public final boolean isLogcatEnabled()  { return logcatEnabled; }
    public final void    setLogcatEnabled(boolean enabled) { logcatEnabled = enabled; }

    // Messages are only checked and formatted; nothing is written out.
    public final void info   (String msg)  { if (logcatEnabled) defaults.getClass(); }
    public final void error  (String msg)  { if (logcatEnabled) defaults.getClass(); }
    public final void debug  (String msg)  { if (logcatEnabled) defaults.getClass(); }
    public final void verbose(String msg)  { if (logcatEnabled) defaults.getClass(); }
    public final void warn   (String msg)  { if (logcatEnabled) defaults.getClass(); }

    /**
     * Formatting runs only while enabled, with Locale.ENGLISH so %.1f of 2.5 gives 2.5, not 2,5; a
     * malformed fmt throws only then.
     */
    public final void info   (String fmt, Object... args) { if (logcatEnabled) { String.format(Locale.ENGLISH, fmt, args); defaults.getClass(); } }
    public final void error  (String fmt, Object... args) { if (logcatEnabled) { String.format(Locale.ENGLISH, fmt, args); defaults.getClass(); } }
    public final void debug  (String fmt, Object... args) { if (logcatEnabled) { String.format(Locale.ENGLISH, fmt, args); defaults.getClass(); } }
    public final void verbose(String fmt, Object... args) { if (logcatEnabled) { String.format(Locale.ENGLISH, fmt, args); defaults.getClass(); } }
    public final void warn   (String fmt, Object... args) { if (logcatEnabled) { String.format(Locale.ENGLISH, fmt, args); defaults.getClass(); } }

    public Logger(LoggerDefaults injected) {
        if (injected == null) {
            // Locking on LoggerDefaults.class makes concurrent constructors create at most one
            // shared LoggerDefaults.
            synchronized (LoggerDefaults.class) {
                if (LoggerDefaults.INSTANCE == null) {
                    LoggerDefaults.INSTANCE = new LoggerDefaults();
                }
                injected = LoggerDefaults.INSTANCE;
            }
        }
        this.defaults = injected;
    }

    /**
     * Volatile so the unlocked first check in getInstance sees a fully built Logger.
     */
    public static volatile Logger INSTANCE;

    public static Logger getInstance() {
        if (INSTANCE == null)
            synchronized (Logger.class) {
                // Rechecked under the lock because another thread may have set it between the
                // first check and entering the lock.
                if (INSTANCE == null) INSTANCE = new Logger(null);
            }
        return INSTANCE;
    }
}
