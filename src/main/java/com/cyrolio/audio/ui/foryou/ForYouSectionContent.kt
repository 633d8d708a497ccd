@file:OptIn(ExperimentalMaterial3Api::class)

package com.cyrolio.audio.ui.foryou

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.errors.DialogSpec
import app.errors.ErrorScreen
import app.resource.DrawableIds
import app.resource.StringIds
import app.theme.AppTheme
import app.ui.foryou.EpisodeItem
import com.braze.models.cards.Card
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.cyrolio.design.component.BrazeHeroCard
import com.cyrolio.design.component.BrazeHeroCardLayout
import com.cyrolio.design.component.CalloutCard
import com.cyrolio.design.component.CollectionList
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.ContinueListeningCarousel
import com.cyrolio.design.component.FavouriteStationCarousel
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.GridCollection
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.ShowCarousel
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.domain.AnalyticsEvent

/**
 * Draws one For You section that the screen does not draw itself. Taps on episodes, shows and
 * collections lead to their pages; play and stop run the card's own actions.
 */
@Composable
internal fun ForYouSectionContent(
    section: ForYouSection,
    onScrollStart: () -> Unit,
    onAnalyticsReported: (AnalyticsEvent) -> Unit,
    onHeroCardDismiss: (String) -> Unit,
    hideEpisodeProgress: (episodeId: Int) -> Unit,
    navigateToCollectionPage: (collectionId: Int) -> Unit,
    navigateToShowPage: (showId: Int) -> Unit,
    navigateToPodcastShowPage: (showId: Int) -> Unit,
    navigateToPodcastEpisodePage: (episodeId: Int) -> Unit,
    navigateToOnDemandEpisodePage: (episodeId: Int) -> Unit,
    navigateToMyLibraryPage: () -> Unit,
    navigateToStationPreferencesPage: () -> Unit = {},
    navigateToPremiumUpsell: () -> Unit = {},
) {
    when (section) {
        is ForYouSection.FavouriteStationCarousel -> if (section.carouselItems.isNotEmpty()) {
            FavouriteStationCarousel(section.carouselItems, navigateToStationPreferencesPage, onScrollStart)
        }
        is ForYouSection.ContinueListeningCarousel -> if (section.items.isNotEmpty()) {
            ContinueListeningCarousel(
                items = section.items,
                onScrollStart = onScrollStart,
                onItemClick = { item ->
                    when (item) {
                        is EpisodeItem.PlayableEpisode.PodcastEpisode -> navigateToPodcastEpisodePage(item.playableId)
                        is EpisodeItem.PlayableEpisode.OnDemandEpisode -> navigateToOnDemandEpisodePage(item.playableId)
                    }
                },
                onItemAction = { item, _ -> (item as? EpisodeItem.PlayableEpisode)?.playableId?.let(hideEpisodeProgress) },
            )
        }
        is ForYouSection.YourShowsCarousel -> ShowCarousel(
            title = stringResource(StringIds.your_shows),
            items = section.items,
            onItemAction = { id, type -> if (type == "podcast") navigateToPodcastShowPage(id) else navigateToShowPage(id) },
            onMoreClick = { ForYouNavigationClickAction(onAnalyticsReported, navigateToMyLibraryPage, 1).invoke() },
        )
        is ForYouSection.CollectionGrid -> GridCollection(section.collections, onClickCollection = { navigateToCollectionPage(it.id) })
        is ForYouSection.EpisodeCollectionList -> CollectionList(section.uiState)
        // The view model leaves this section out for premium users.
        is ForYouSection.PremiumUpsellCard -> CalloutCard(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.spacing24),
            title = stringResource(StringIds.premium_upsell_card_title),
            info = stringResource(StringIds.premium_upsell_card_body),
            actionButtonText = stringResource(
                if (section.hasUsedPremiumTrial) StringIds.premium_upsell_card_button else StringIds.premium_upsell_card_trial_button
            ),
            actionButtonOnClick = navigateToPremiumUpsell,
            items = section.overlappingStationImages,
        )
        // The Braze cards are drawn as the pager above the sections, and the grids by the screen.
        else -> Unit
    }
}

/** The title bar: the premium button for non-premium users, My Library with its tooltip, settings. */
@Composable
internal fun ForYouTopBar(
    scrollState: ScrollState,
    headerHeight: Dp,
    showPremiumButton: Boolean,
    tooltipState: TooltipState,
    onLogoClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onMyLibraryClick: () -> Unit,
    onAnalyticsReported: (AnalyticsEvent) -> Unit,
) {
    TopAppBar(
        title = stringResource(StringIds.for_you_top_bar),
        isCentered = false,
        isDarkBackground = !AppTheme.colors.isLight,
        height = 56.dp,
        actions = {
            if (showPremiumButton) {
                TextButton(onClick = onPremiumClick) { RayoText(text = stringResource(StringIds.go_premium_short)) }
            }
            TooltipBox(
                positionProvider = rememberMyLibraryTooltipPositionProvider(),
                tooltip = { MyLibraryTooltip(onDismiss = onMyLibraryClick) },
                state = tooltipState,
            ) {
                IconButton(onClick = { ForYouNavigationClickAction(onAnalyticsReported, onMyLibraryClick, 0).invoke() }) {
                    Image(painterResource(if (AppTheme.colors.isLight) DrawableIds.my_library_light else DrawableIds.my_library_dark), null)
                }
            }
            IconButton(onClick = onSettingsClick) { Image(painterResource(DrawableIds.ic_settings), null) }
        },
        onNavigationClick = onLogoClick,
    )
}

@Composable
internal fun ForYouSnackbar(snackbar: Snackbar) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        FeedbackSnackbar(snackbar = snackbar, visible = true)
    }
}

/** One Braze content card as the hero card; the impression is logged when its page is shown. */
@Composable
internal fun BrazeContentCard(
    card: Card,
    pagerState: PagerState,
    onDeeplink: (String) -> Unit,
    onAnalyticsReported: (AnalyticsEvent) -> Unit,
    onDismiss: (String) -> Unit = {},
) {
    LaunchedEffect(card.id) { card.logImpression() }
    val (title, description, buttonText) = when (card) {
        is TextAnnouncementCard -> Triple(card.title.orEmpty(), card.description, card.domain)
        is ShortNewsCard -> Triple(card.title.orEmpty(), card.description, card.domain)
        is CaptionedImageCard -> Triple(card.title, card.description, card.domain)
        else -> Triple("", "", null)
    }
    BrazeHeroCard(
        layoutType = when (card.extras["layout"]) {
            "logo_only" -> BrazeHeroCardLayout.LOGO_ONLY
            "popout" -> BrazeHeroCardLayout.POPOUT
            else -> BrazeHeroCardLayout.STANDARD
        },
        title = title,
        description = description,
        phoneImageUrl = card.extras["img_bg_mobile"].orEmpty(),
        tabletImageUrl = card.extras["img_bg_popout_desktop"].orEmpty(),
        imageUrl = card.extras["img_overlay_popout_desktop"],
        infoImageUrl = card.extras["img_logo"],
        buttons = buttonText?.let { mapOf(it to card.url.orEmpty()) }.orEmpty(),
        promotion = card.extras["pill_text"]?.let { it to card.extras["img_pill_icon"].orEmpty() },
        onClick = { url ->
            card.logClick()
            onDeeplink(url)
        },
        onDismiss = {
            card.isDismissed = true
            onDismiss(card.extras["bauerid"].orEmpty())
        },
    )
}

/** The screen's content under its title bar, or the full-screen error with a retry button. */
@Composable
internal fun ContentWithTopAppBar(
    topBar: @Composable () -> Unit,
    screenStatus: DialogSpec.AbstractDialog?,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    if (screenStatus != null) {
        ErrorScreen(screenStatus, AppTheme.spacing.spacing24, onRetry)
    } else {
        // One root node: the layout places only a single measured child.
        ContentWithTopAppBar(topAppBar = topBar) { padding -> Box(Modifier.padding(padding)) { content() } }
    }
}
