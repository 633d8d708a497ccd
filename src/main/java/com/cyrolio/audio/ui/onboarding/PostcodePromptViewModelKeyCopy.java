/*
 * Holds the same PostcodePromptViewModel class name text as PostcodePromptViewModelKey, as a
 * static string.
 */
package com.cyrolio.audio.ui.onboarding;

public final class PostcodePromptViewModelKeyCopy {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.PostcodePromptViewModel";
}
