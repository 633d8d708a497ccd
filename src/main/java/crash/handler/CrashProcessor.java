/*
 * Turns a captured failure into a CrashReport through one process call.
 */
package crash.handler;

public interface CrashProcessor {
    CrashReport process();
}
