package nowplaying

/**
 * Track data read from a stream's in-band metadata event for one station; a field the event
 * lacks is null.
 */
data class NowPlayingInfo(
    val stationId: Int,
    val title: String?,
    val artist: String?,
    val imageUrl: String?,
    val imageUrlSmall: String?,
)
