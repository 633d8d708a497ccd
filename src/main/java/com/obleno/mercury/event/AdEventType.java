/*
 * Lists ad request, playback and interaction-detector event kinds; getLowercaseName passes each
 * constant's declared name and Locale.ROOT to a helper and returns its result.
 */
package com.obleno.mercury.event;

import androidx.compose.runtime.changelist.a_2;

import java.util.Locale;

public enum AdEventType {
    /**
     * Declaration order sets ordinal(), so REQUEST is 0 and inserting a constant shifts every
     * later ordinal.
     */
    REQUEST,
    CODE_SERVE,
    REQUEST_ERROR,
    EMPTY,
    CREATIVE_VIEW,
    AD_BREAK_START,
    IMPRESSION,
    SKIP,
    PAUSE,
    RESUME,
    RESET,
    CLICK,
    PLAYBACK_ERROR,
    COMPANION_ERROR,
    MUTE,
    UNMUTE,
    START,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETE,
    DISCARD,
    INTERACTION_DETECTOR_STARTED,
    INTERACTION_DETECTOR_STOPPED,
    INTERACTION_DETECTOR_PAUSED,
    INTERACTION_DETECTOR_RESUMED,
    INTERACTION_DETECTOR_ACTION_EVENT,
    INTERACTION_DETECTOR_ACTION_FINISHED,
    INTERACTION_DETECTOR_EVENT,
    INTERACTION_DETECTOR_FINISHED,
    INTERACTION_DETECTOR_ERROR,
    INTERACTION_DETECTOR_DETECTED,
    INTERACTION_DETECTOR_NOT_DETECTED,
    INTERACTION_MANAGER_PRECACHE_ERROR;

    /**
     * Uses Locale.ROOT rather than the default locale, so the locale handed to the helper does not
     * change with the device's language setting.
     */
    public final String getLowercaseName() {
        String name = name();
        Locale root = Locale.ROOT;
        String text = a_2.u(root, "ROOT", name, root, "this as java.lang.String).toLowerCase(locale)");
        return text;
    }

}
