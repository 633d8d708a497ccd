package com.welredor.android.internal.errorreporting;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class ScriptHeaderPatterns {
    // Matches a script that starts with a "/*! ... */" header comment and captures its contents.
    public static final Regex scriptHeaderRegex = new Regex("/\\*\\! (.*?) \\*/.*", RegexOption.DOT_MATCHES_ALL);

    /**
     * Hands out the one shared Regex, compiled once when the class loads.
     */
    public static final Regex access$getSCRIPT_HEADER_REGEX$p() {
        return scriptHeaderRegex;
    }
}
