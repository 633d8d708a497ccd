package reactive;

/**
 * Will receive call to onSubscribe(Subscription), onNext, onError and onComplete.
 *
 * @param <T> type of object the Subscriber receives
 */
public interface Subscriber<T> {

    /**
     * Notifies the Subscriber that the Publisher has stopped.
     */
    void onComplete();

    /**
     * Notifies the Subscriber that the Publisher has experienced an error condition.
     *
     * @param t the {@link Throwable} experienced by the {@link Publisher}
     */
    void onError(Throwable t);

    /**
     * Provides the Subscriber with a new item to process.
     *
     * @param t the item being sent
     */
    void onNext(T t);

    /**
     * Hands the Subscriber its Subscription.
     *
     * @param s the Subscription through which the Subscriber requests items
     */
    void onSubscribe(Subscription s);
}
