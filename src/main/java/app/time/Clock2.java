/*
 * Clock abstraction returning the current time since the epoch in milliseconds or nanoseconds.
 */
package app.time;

public interface Clock2 {

    long millisSinceEpoch();

    long nanosSinceEpoch();
}
