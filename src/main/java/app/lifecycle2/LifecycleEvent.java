/*
 * Immutable value object that pairs an event kind with the timestamp and sequence number copied
 * from an event record when it is built. Equality and hashing use all three fields, so two events
 * are equal only when kind, time and sequence all match.
 */
package app.lifecycle2;

import events.EventRecord;

public class LifecycleEvent {
    public final Enum eventType;
    public final long timestamp;
    public final int sequenceNumber;

    /**
     * Reads the record only here, so later changes to the record do not affect this event. A null
     * record throws NullPointerException.
     */
    public LifecycleEvent(Enum eventType, EventRecord eventRecord) {
        this.eventType = eventType;
        this.timestamp = eventRecord.timestamp;
        this.sequenceNumber = eventRecord.sequenceNumber;
    }

    public final Enum getEventType() {
        return eventType;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of the base class.
        if (obj == null || getClass() != obj.getClass()) return false;

        LifecycleEvent that = (LifecycleEvent) obj;

        if (timestamp != that.timestamp) return false;
        if (sequenceNumber != that.sequenceNumber) return false;
        // Enum constants are singletons, so comparing references is enough.
        return eventType == that.eventType;
    }

    @Override
    public final int hashCode() {
        // A null eventType makes this line throw NullPointerException.
        int result = eventType.hashCode();
        // Folds the 64-bit timestamp into 32 bits by XORing its high half into its low half.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + sequenceNumber;
        return result;
    }

    @Override
    public final String toString() {
        return "LifecycleEvent{" +
                "eventType=" + eventType +
                ", timestamp=" + timestamp +
                ", sequenceNumber=" + sequenceNumber +
                '}';
    }
}
