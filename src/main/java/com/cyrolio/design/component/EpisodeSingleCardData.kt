/*
 * Holds the data for one episode card. Because clickAction is a field, data-class equality also
 * compares the lambda reference.
 */
package com.cyrolio.design.component

data class EpisodeSingleCardData(
    val title: String,
    val duration: Long,
    val imageUrl: String?,
    val logoImageUrl: String?,
    val isPremium: Boolean,
    val imageContentDescription: String? = null,
    val logoImageDescription: String? = null,
    val clickAction: () -> Unit
)
