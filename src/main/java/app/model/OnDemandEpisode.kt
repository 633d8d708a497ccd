/*
 * Immutable record of one on-demand episode; airedDate is required, while expiryDate, createdAt
 * and most text fields may be null.
 */
package app.model

import java.time.Instant

data class OnDemandEpisode(
    val id: Int,
    val showId: Int,
    val name: String,
    val showName: String?,
    val duration: Long,
    val airedDate: Instant,
    val expiryDate: Instant?,
    val description: String?,
    val image: String?,
    val stationCode: String?,
    val brandCode: String?,
    val createdAt: Instant?,
    val streamUrl: String? = null,
    val isPremium: Boolean,
)
