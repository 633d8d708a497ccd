/*
 * Receives the outcome of a sent request, matched by sequence number: either a status with custom
 * data, or a timeout.
 */
package cast.remote;

public interface MessageSink {
    void onEvent(long sequenceNumber, int statusCode, Object customData);

    void onTimeout(long sequenceNumber);
}
