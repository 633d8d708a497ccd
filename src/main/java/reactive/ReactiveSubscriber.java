package reactive;

/**
 * A Subscriber that is also a Publisher.
 *
 * @param <T> The type of items received and emitted by this Subscriber
 */
public interface ReactiveSubscriber<T> extends Subscriber<T>, Publisher<T> {

    /**
     * Notifies the Subscriber that the Publisher has stopped.
     */
    @Override
    void onComplete();

    /**
     * Notifies the Subscriber that the Publisher has experienced an error condition.
     *
     * @param throwable the {@link Throwable} experienced by the {@link Publisher}
     */
    @Override
    void onError(Throwable throwable);

    /**
     * Provides the Subscriber with a new item to process.
     *
     * @param message the item being sent
     */
    @Override
    void onNext(T message);

    /**
     * Hands the Subscriber its Subscription.
     *
     * @param subscription the Subscription through which the Subscriber requests items
     */
    @Override
    void onSubscribe(Subscription subscription);

    /**
     * Requests the Publisher to start streaming data to the Subscriber.
     *
     * @param subscriber The Subscriber that will consume signals from the Publisher
     */
    @Override
    void subscribe(Subscriber<T> subscriber);
}
