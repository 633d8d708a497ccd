package reactive;

/**
 * A provider of elements that it publishes to its Subscribers.
 * @param <T> type of object published
 */
public interface Publisher<T> {

    /**
     * Requests the Publisher to start streaming data to the Subscriber.
     *
     * @param subscriber The Subscriber that will consume signals from the Publisher
     */
    void subscribe(Subscriber<T> subscriber);
}
