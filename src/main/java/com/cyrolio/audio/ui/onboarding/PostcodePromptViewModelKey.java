/*
 * Holds the fully qualified PostcodePromptViewModel class name as a static string key.
 */
package com.cyrolio.audio.ui.onboarding;

public final class PostcodePromptViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.PostcodePromptViewModel";
}
