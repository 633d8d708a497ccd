/*
 * Plain values for one show; description and both image URLs may be null.
 */
package com.cyrolio.audio.ui.show

data class ShowViewData(
    val id: Int,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val stationLogoImageUrl: String?,
    val isPremium: Boolean,
)
