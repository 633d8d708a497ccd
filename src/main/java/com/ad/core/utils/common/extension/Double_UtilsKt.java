/*
 * Static helpers for doubles: clamping into a range whose bounds may come in either order,
 * rounding half up to a decimal count, scaling by 1000 or 1e9 into a truncated long, and
 * formatting a count of seconds as hours:minutes:seconds.
 */
package com.ad.core.utils.common.extension;

import androidx.annotation.Keep;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

public final class Double_UtilsKt {
    @Keep
    public static final double clampedBetween(double value, double minValue, double maxValue) {
        double min = Math.min(minValue, maxValue);
        double max = Math.max(minValue, maxValue);
        if (value < min) {
            value = min;
        }

        return value > max ? max : value;
    }

    @Keep
    public static final double limitToDecimals(double value, int decimals) {
        // Negative counts become zero; valueOf goes through the double's shortest decimal string,
        // so 2.675 rounded to 2 decimals gives 2.68.
        int scale = decimals < 0 ? 0 : decimals;
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    @Keep
    public static final long toMillisecondsTimestamp(double value) {
        // The cast truncates toward zero, e.g. 1.9999 becomes 1999.
        return (long) (value * 1000.0);
    }

    @Keep
    public static final long toNanoSecondsTimestamp(double value) {
        return (long) (value * 1000000000.0);
    }

    @Keep
    public static final String toStringPosition(double value) {
        if (value < 0.0) {
            return "00:00:00";
        } else if (value > 86400.0) {
            return "24:00:00";
        }
        // Split seconds into hours, minutes and remaining seconds
        Object[] parts = new Object[3];
        int hours = (int) (value / 3600);
        double remainder = value - hours * 3600;
        int minutes = (int) (remainder / 60);
        parts[0] = hours;
        parts[1] = minutes;
        parts[2] = remainder - minutes * 60;
        // E.g. 3725.5 gives hours 1, remainder 125.5, minutes 2 and seconds 5.5, formatted as
        // 01:02:5.500.
        return String.format("%02d:%02d:%02.3f", Arrays.copyOf(parts, 3));
    }
}
