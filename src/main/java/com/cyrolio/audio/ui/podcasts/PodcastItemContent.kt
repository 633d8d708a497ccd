/*
 * Draws the list row at a given index of the paged podcast show items, and picks the composable
 * from the item's subtype: header, featured section or show row. It is called with the lazy item
 * scope, the index, the composer and a changed bitmask, and passes sectionIndex and onClick to the
 * section and row composables.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems

class PodcastItemContent(
    val pagingItems: LazyPagingItems<PodcastShowItem>,
    val sectionIndex: Int,
    val onClick: Function2<PodcastShow, Boolean, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the changed bits under 0x30 are all zero, the composer decides whether index
        // changed and sets 32 if it did or 16 if not.
        if (changed and 0x30 == 0) {
            dirty = changed or if (composer.changed(index)) 32 else 16
        }
        // The row is skipped only when dirty masked by 0x91 equals 144 and the composer is
        // skipping; for example, dirty 16 masks to 16, so it renders.
        if (dirty and 0x91 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // get(index) returns null while that page is not loaded yet; a null item takes the
            // final empty branch.
            val it: PodcastShowItem? = pagingItems.get(index)
            if (it is PodcastShowItem.PodcastShowHeader) {
                composer.startReplaceGroup(731878357)
                PodcastHeader(it, composer, 0)
                composer.endReplaceGroup()
            } else if (it is PodcastShowItem.FeaturedPodcasts) {
                composer.startReplaceGroup(731883053)
                FeaturedPodcastsSection(sectionIndex, it, onClick, composer, 0)
                composer.endReplaceGroup()
            } else if (it is PodcastShowItem.PodcastShowRow) {
                composer.startReplaceGroup(731891393)
                PodcastRow(sectionIndex, it, onClick, composer, 0)
                composer.endReplaceGroup()
            } else {
                // A null or unmatched item draws nothing, but it still opens and closes a group.
                composer.startReplaceGroup(1214025361)
                composer.endReplaceGroup()
            }
        }
    }
}
