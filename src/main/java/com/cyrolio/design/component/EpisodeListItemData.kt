/*
 * Bundles one episode row's display fields, playback state, timestamps and its two click
 * callbacks.
 */
package com.cyrolio.design.component

import java.time.Instant

/**
 * Lambdas count in the generated equals and hashCode, so items rebuilt with new callback instances
 * compare unequal.
 */
data class EpisodeListItemData(
    val id: Int,
    val title: String,
    val duration: Long,
    val imageUrl: String?,
    val logoImageUrl: String?,
    val isPlaying: Boolean = false,
    val episodePlayedStatus: PlaybackProgress?,
    val imageContentDescription: String? = null,
    val logoImageDescription: String? = null,
    val mainClickAction: () -> Unit,
    val play: () -> Unit,
    val createdAt: Instant? = null,
    val updatedAt: Instant? = null,
    val airedAt: Instant? = null,
    val expiresAt: Instant? = null,
    val isPremium: Boolean = false,
)
