/*
 * Forwards to HelpersKt.buildStringWithCapacity with the int moved ahead of both strings.
 */
package app.text;

import app.json.HelpersKt;

public abstract class StringFormatter {
    public static String formatWith(String str, int number, String str2) {
        return HelpersKt.buildStringWithCapacity(number, str, str2);
    }
}
