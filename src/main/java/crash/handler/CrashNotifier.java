/*
 * Takes crashes either as text fields or as a thread and throwable.
 */
package crash.handler;

public interface CrashNotifier {
        void notifyCustomCrash(String name, String message, String stacktrace, String platform);
        void notifyJavaCrash(Thread thread, Throwable throwable);
}
