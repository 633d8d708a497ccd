/*
 * Sends namespace messages with a request id and destination, and supplies the current time.
 */
package cast.remote;

public interface TimestampedSender {
    long getCurrentTime();

    /**
     * Callers must be ready for an IllegalStateException when a send cannot proceed.
     */
    void sendMessage(String namespace, String message, long requestId, String destinationId) throws IllegalStateException;
}
