package reactive;

/**
 * Links a Publisher and a Subscriber.
 */
public interface Subscription {

    /**
     * Cancels the Subscription.
     */
    void cancel();

    /**
     * Requests the Publisher to send N additional items.
     *
     * @param n the number of additional items.
     */
    void request(long n);
}
