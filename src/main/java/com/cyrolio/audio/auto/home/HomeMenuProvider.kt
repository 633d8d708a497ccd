/*
 * Supplies the fixed top-level home menu as three media nodes, each pointing at another section
 * through that section's mediaId. Titles and subtitles are read from ResourcesProvider on every
 * call. The same three entries come back regardless of input, so the menu never asks to be
 * refreshed.
 */
package com.cyrolio.audio.auto.home

import com.cyrolio.audio.StringRes
import com.cyrolio.audio.auto.ContinueListeningSection
import com.cyrolio.audio.auto.FavouriteStationsSection
import com.cyrolio.audio.auto.HomeSection
import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.RecommendedSection
import com.cyrolio.audio.auto.ResourcesProvider
import com.cyrolio.audio.auto.SectionProvider

class HomeMenuProvider(
    private val resourcesProvider: ResourcesProvider,
) : SectionProvider<HomeSection> {


    /**
     * The section argument is not read. The result is always these three nodes in this order:
     * favourite stations, continue listening, recommended. Each node wraps an item built with
     * identical flag and number arguments, so the entries differ only in their strings and
     * mediaId.
     */
    override suspend fun getItems(section: HomeSection): List<MediaNode> = listOf(
        MediaItemMapper.toMediaItemNode(
            MediaItemMapper.buildMediaItem(
                resourcesProvider.getString(StringRes.auto_favourite_stations),
                FavouriteStationsSection.mediaId,
                true,
                false,
                20,
                subtitle = resourcesProvider.getString(StringRes.auto_favourite_stations_subtitle),
            ),
            null,
        ),
        MediaItemMapper.toMediaItemNode(
            MediaItemMapper.buildMediaItem(
                resourcesProvider.getString(StringRes.auto_continue_listening),
                ContinueListeningSection.mediaId,
                true,
                false,
                20,
                subtitle = resourcesProvider.getString(StringRes.auto_continue_listening_subtitle),
            ),
            null,
        ),
        MediaItemMapper.toMediaItemNode(
            MediaItemMapper.buildMediaItem(
                resourcesProvider.getString(StringRes.auto_recommended_for_you),
                RecommendedSection.mediaId,
                true,
                false,
                20,
                subtitle = resourcesProvider.getString(StringRes.auto_music),
            ),
            null,
        ),
    )

    override suspend fun shouldRefresh(): Boolean = false


}
