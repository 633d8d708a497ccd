package converters;

import java.util.Date;

/**
 * Converts values between {@link Date} and epoch milliseconds stored as {@link Long}.
 */
public final class TimestampConverter {

    /**
     * Shared instance; both converters are static, so it holds no state.
     */
    public static final TimestampConverter INSTANCE = new TimestampConverter();

    /**
     * @param date The date value to be converted into long
     * @return timestamp A long value representing the date.
     */
    public static final Long dateToTimestamp(Date date) {
        // Null passes through as null instead of throwing.
        return date == null ? null : date.getTime();
    }

    /**
     * @param timestamp The long value to be converted back into date
     * @return date A date object representing the timestamp value.
     */
    public static final Date fromTimestamp(Long timestamp) {
        // Inverse of dateToTimestamp; null stays null, and other values round-trip at millisecond
        // precision.
        return timestamp == null ? null : new Date(timestamp);
    }
}
