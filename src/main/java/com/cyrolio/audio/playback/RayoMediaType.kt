package com.cyrolio.audio.playback

/**
 * Kind of media a playback request names; MediaMappingKt maps it to and from media3 media types.
 */
enum class RayoMediaType {
    RADIO,
    ON_DEMAND,
    PODCAST,
}
