/*
 * Shortens a class name to its simple name and joins it after "Loading ".
 */
package app.useraction;

import app.util.Helpers;

public class ShortClassNameCustomizer implements NameCustomizer {

    public ShortClassNameCustomizer() {
    }

    public ShortClassNameCustomizer(int i) {
    }

    @Override
    public final String customize(String className) {
        // For "com.app.MainActivity", the last dot is at index 7, so substring(8) gives
        // "MainActivity"; a name with no dot is kept whole.
        int idx = className.lastIndexOf(".");
        if (idx >= 0) {
            className = className.substring(idx + 1);
        }
        return Helpers.concatPair("Loading ", className);
    }
}
