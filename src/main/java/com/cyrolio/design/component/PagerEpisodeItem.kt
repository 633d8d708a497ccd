/*
 * Draws one pager page from a shared UiState. With data it shows the episode at the page index,
 * while loading it shows a loading card, and any other state throws. Each branch opens its own
 * replace group with a distinct key, so the composer keeps their slots apart.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull

class PagerEpisodeItem(
    val state: UiState<*>,
    val episodeCard: EpisodeSingleCardColors,
    val contentModifier: Modifier,
    val emptyModifier: Modifier,
) : (PagerScope, Int, Composer, Int) -> Unit {
  override operator fun invoke(
      pagerScope: PagerScope,
      page: Int,
      composer: Composer,
      changed: Int,
  ) {
    when (state) {
      is UiState.Data -> {
        composer.startReplaceGroup(-1275366763)
        // The value must be an EpisodeCardCollectionViewData or the cast throws. getOrNull returns
        // null for a page past the end (for example, page 5 with 5 episodes), and then nothing is
        // drawn but the group still closes.
        val episode = (state.value as EpisodeCardCollectionViewData).content.getOrNull(page)
        if (episode != null) {
          val isEpisodeLoading = episode is LoadingState
          EpisodeSingleCard(
              colors = episodeCard,
              modifier =
                  if (episode is LoadingState) {
                    contentModifier
                  } else {
                    emptyModifier
                  },
              data = episode.getDataOrNull(),
              isLoading = isEpisodeLoading,
          )
        }
        composer.endReplaceGroup()
      }
      is LoadingState -> {
        composer.startReplaceGroup(-1274690653)
        EpisodeSingleCard(
            colors = episodeCard,
            modifier = contentModifier,
            isLoading = true,
        )
        composer.endReplaceGroup()
      }
      else -> {
        composer.startReplaceGroup(374499800)
        composer.endReplaceGroup()
        // Any state other than Data or LoadingState ends here. An empty group is opened and closed
        // before the throw, so start and end stay balanced.
        throw NoWhenBranchMatchedException()
      }
    }
  }
}
