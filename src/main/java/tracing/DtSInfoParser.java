/*
 * Extracts the desc value from the first header string that contains dtSInfo;desc= and caps it at
 * maxLength, which is fifty characters.
 */
package tracing;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DtSInfoParser {
    public final int maxLength;
    public final Pattern descPattern;

    public DtSInfoParser() {
        // The lazy group stops at the first quote, semicolon or end of input, so
        // dtSInfo;desc="checkout";x yields checkout.
        this.descPattern = Pattern.compile("(?:dtSInfo;desc=\"?)(.*?)(?:\"|;|$)");
        this.maxLength = 50;
    }

    public final String analyze(List<String> headers) {
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            Matcher matcher = this.descPattern.matcher(header);
            // The first matching header decides the result, even when its desc is empty.
            if (matcher.find()) {
                String desc = matcher.group(1);
                if (desc != null && desc.length() > this.maxLength) {
                    desc = desc.substring(0, this.maxLength);
                }
                return desc;
            }
        }
        return null;
    }
}
