/*
 * Swaps a URL-encoded send-timestamp placeholder for a macro token, and later swaps that token for
 * a given time, so the timestamp can be set when the beacon is sent.
 */
package telemetry2;

import encoding.UrlEncodingUtils;

public abstract class BeaconMacros {

    public static final String sendTimestampParam = UrlEncodingUtils.urlEncode("\"dt.send_timestamp\":");

    public static String replacePlaceholderWithMacro(String beaconPayload) {
        String placeHolder = sendTimestampParam + 1_000_000_000_000_000_000L;
        String replacement = sendTimestampParam + "%%SEND_NOW%%";
        // replaceFirst changes only the first placeholder match.
        return beaconPayload.replaceFirst(placeHolder, replacement);
    }

    public static String replaceMacroWithTime(String beaconPayload, long timeStamp) {
        String sendNow = "%%SEND_NOW%%";
        // replaceAll fills every occurrence of the macro with the same time.
        beaconPayload = beaconPayload.replaceAll(sendTimestampParam + sendNow, sendTimestampParam + timeStamp);

        return beaconPayload;
    }
}
