/*
 * Builds the maxi player's menu for the current item. Each saved state picks between an add action
 * and its undo, and the item type decides which of those actions appear. A sleep timer entry,
 * episode and show links, and a podcast report entry then follow in that fixed order. Example:
 * on-demand info with playable id 12, show id 5 and no timer gives favourite, save, follow, sleep
 * timer, episode, show.
 */
package com.cyrolio.audio.ui.main

import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.design.component.LabeledIconItem

internal suspend fun menuItems(
    playerUiInfo: PlayerUiInfo?,
    stationState: SavedItemState,
    showState: SavedItemState,
    episodeState: SavedItemState,
    sleepState: SleepTimer.SleepState
): List<LabeledIconItem> {
    // Only Saved selects the undo wording and icon; any other state gets the add action.
    val stationLabel = when (stationState) {
        SavedItemState.Saved -> StringRes.maxi_player_menu_unfavourite_station
        else -> StringRes.maxi_player_menu_favourite_station
    }
    val stationIcon = when (stationState) {
        SavedItemState.Saved -> AppTheme.icons.unfavouriteStation
        else -> AppTheme.icons.favouriteStation
    }

    val episodeLabel = when (episodeState) {
        SavedItemState.Saved -> StringRes.maxi_player_menu_remove_episode
        else -> StringRes.maxi_player_menu_save_episode
    }
    val episodeIcon = when (episodeState) {
        SavedItemState.Saved -> AppTheme.icons.removeEpisode
        else -> AppTheme.icons.saveEpisode
    }

    val showLabel = when (showState) {
        SavedItemState.Saved -> StringRes.maxi_player_menu_unfollow_show
        else -> StringRes.maxi_player_menu_follow_show
    }
    val showIcon = when (showState) {
        SavedItemState.Saved -> AppTheme.icons.unfollowShow
        else -> AppTheme.icons.followShow
    }

    // All three toggles are built up front; the type switch below decides which ones are used.
    val favouriteItem = LabeledIconItem.SimpleItem(stationLabel, stationIcon)
    val followItem = LabeledIconItem.SimpleItem(showLabel, showIcon)
    val saveItem = LabeledIconItem.SimpleItem(episodeLabel, episodeIcon)

    // A null playerUiInfo gives no action items and no links, so the menu then holds only the
    // sleep timer entry.
    val actionItems = when (playerUiInfo) {
        is PlayerUiInfo.StationInfo -> {
            // Stations always offer favourite. Follow appears only for a positive showId, and
            // null counts as 0.
            val items = mutableListOf<LabeledIconItem>(favouriteItem)
            val showId = playerUiInfo.showId ?: 0
            if (showId > 0) {
                items.add(followItem)
            }
            items
        }
        is PlayerUiInfo.OnDemandInfo -> listOf(favouriteItem, saveItem, followItem)
        is PlayerUiInfo.PodcastInfo -> listOf(saveItem, followItem)
        else -> emptyList()
    }

    // The smart cast to Enabled lets the item carry the timer's seconds; otherwise the plain entry
    // carries 0L.
    val sleepItem = if (sleepState is SleepTimer.SleepState.Enabled) {
        LabeledIconItem.SleepTimerItem(
            StringRes.maxi_player_menu_sleep_timer_enabled,
            AppTheme.icons.sleepTimerEnabled,
            sleepState.time.seconds
        )
    } else {
        LabeledIconItem.SleepTimerItem(StringRes.maxi_player_menu_sleep_timer, AppTheme.icons.sleepTimer, 0L)
    }

    // Missing info or ids become 0, so each link needs a positive id; a station with showId 7 but
    // no playable id gets only the show link.
    val episodeId = playerUiInfo?.playable?.id ?: 0
    val showId = playerUiInfo?.showId ?: 0

    val linkItems = mutableListOf<LabeledIconItem.SimpleItem>()
    if (episodeId > 0) {
        linkItems.add(
            LabeledIconItem.SimpleItem(
                StringRes.maxi_player_menu_episode,
                AppTheme.icons.episode
            )
        )
    }
    if (showId > 0) {
        linkItems.add(
            LabeledIconItem.SimpleItem(
                StringRes.maxi_player_menu_show,
                AppTheme.icons.show
            )
        )
    }

    val reportItems = if (playerUiInfo is PlayerUiInfo.PodcastInfo) {
        listOf(
            LabeledIconItem.SimpleItem(
                StringRes.report_podcast,
                AppTheme.icons.report
            )
        )
    } else {
        emptyList()
    }

    // The sleep entry always follows the actions and always comes before any links and the report
    // entry.
    return actionItems + sleepItem + linkItems + reportItems
}
