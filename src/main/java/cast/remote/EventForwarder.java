/*
 * Wraps another MessageSink and passes each event and timeout on to it, with the behaviour chosen
 * by mode. In mode 0, an event first clears the session's pending callback. In any other mode, a
 * result of 2001 logs the session's local sequence number and tells the status dispatcher to
 * refresh before the event is forwarded. A null delegate turns forwarding into a no-op.
 */
package cast.remote;

import cast.media.MediaStatusDispatcher;

public final class EventForwarder implements MessageSink {
    public final int mode;
    public final PlaybackStates session;
    public final MessageSink delegate;

    public EventForwarder(PlaybackStates mySession, MessageSink delegatedSubscriber, int mode) {
        this.mode = mode;
        session = mySession;
        delegate = delegatedSubscriber;
    }

    @Override
    public final void onEvent(long sequenceNumber, int result, Object data) {
        switch (mode) {
            case 0:
                // This is cleared before forwarding, even when there is no delegate, so the
                // session drops this callback once any result arrives.
                session.pendingCallback = null;
                MessageSink messageSink = delegate;
                if (messageSink != null) {
                    messageSink.onEvent(sequenceNumber, result, data);
                }
                return;
            default:
                MessageSink messageSink2 = delegate;
                if (messageSink2 != null) {
                    // Only status 2001 triggers the refetch; other codes pass straight through.
                    // The refetch happens only when a delegate exists.
                    if (result == 2001) {
                        PlaybackStates playbackStates = session;
                        playbackStates.logger.debug("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d", playbackStates.localSequenceNumber);
                        ((MediaStatusDispatcher) playbackStates.statusDispatcher).onSendStatusChanged();
                    }
                    messageSink2.onEvent(sequenceNumber, result, data);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTimeout(long sequenceNumber) {
        // Both branches behave the same: timeouts are forwarded without touching the session, so
        // in mode 0 a timeout leaves pendingCallback set.
        switch (mode) {
            case 0:
                MessageSink messageSink = delegate;
                if (messageSink != null) {
                    messageSink.onTimeout(sequenceNumber);
                }
                return;
            default:
                MessageSink messageSink2 = delegate;
                if (messageSink2 != null) {
                    messageSink2.onTimeout(sequenceNumber);
                }
                return;
        }
    }
}
