/*
 * Shows Braze content cards as swipeable hero cards, one card per page of the pager. For each page
 * it reads image URLs, the pill tag, a second button and the layout from the card's extras. It
 * takes heading, body and primary button text from the card's subtype. All of this goes to
 * BrazeHeroCard. Clicks and dismissals are recorded on the Braze card before the caller's
 * callbacks run.
 */
package com.cyrolio.audio.ui.foryou

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cyrolio.design.component.BrazeHeroCard
import com.cyrolio.design.component.BrazeHeroCardLayout
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard

@Composable
internal fun HeroPagerContent(
    cards: List<Card>,
    pagerState: PagerState,
    onCardClick: (String) -> Unit,
    onDismissClick: (String) -> Unit,
) {
    HorizontalPager(
        state = pagerState,
    ) { page ->
        val card = cards[page]

        // Absent background keys become "", while the overlay and logo URLs below stay null.
        val imageBgUrl = card.extras.getOrDefault("img_bg_mobile", "")
        val imageBgDesktopUrl = card.extras.getOrDefault("img_bg_popout_desktop", "")
        val imageOverlayDesktopUrl = card.extras["img_overlay_popout_desktop"]
        val logoUrl = card.extras["img_logo"]

        // An ImageOnlyCard gets empty text. Unknown subtypes also get a null button label, so they
        // get no primary button.
        val (heading, body, buttonText) = when (card) {
            is TextAnnouncementCard -> Triple(
                card.title.orEmpty(),
                card.description,
                card.domain
            )

            is ShortNewsCard -> Triple(card.title.orEmpty(), card.description, card.domain)
            is ImageOnlyCard -> Triple("", "", card.domain)
            is CaptionedImageCard -> Triple(card.title, card.description, card.domain)
            else -> Triple("", "", null)
        }

        val tagText = card.extras["pill_text"]
        val tagIcon = card.extras["img_pill_icon"]
        val primaryCtaUrl = card.url.orEmpty()
        val buttonText2 = card.extras["button_2_text"]
        val android2 = card.extras["button_2_android"].orEmpty()

        // The map is keyed by label and keeps insertion order. If both labels are "Listen", the
        // second put replaces the first, leaving one button with the button_2_android URL.
        val buttons = buildMap {
            buttonText?.let { put(it, primaryCtaUrl) }
            buttonText2?.let { put(it, android2) }
        }

        // A missing or unrecognised value, such as "grid", falls back to STANDARD.
        val layout = when (card.extras["layout"]) {
            "logo_only" -> BrazeHeroCardLayout.LOGO_ONLY
            "popout" -> BrazeHeroCardLayout.POPOUT
            else -> BrazeHeroCardLayout.STANDARD
        }

        // Logs the impression once this card's page becomes the current one.
        LaunchedEffect(pagerState.currentPage) {
            // Each composed page relaunches this effect whenever currentPage changes. Swiping away
            // and back logs the impression again.
            if (pagerState.currentPage == page) {
                card.logImpression()
            }
        }

        // onClick logs the click before forwarding the URL. onDismiss marks the card dismissed,
        // then passes the bauerid extra, or "" if it is absent. A promotion is shown only when
        // pill_text exists, with the icon defaulting to "".
        BrazeHeroCard(
            layoutType = layout,
            title = heading,
            description = body,
            phoneImageUrl = imageBgUrl,
            tabletImageUrl = imageBgDesktopUrl,
            imageUrl = imageOverlayDesktopUrl,
            infoImageUrl = logoUrl,
            buttons = buttons,
            promotion = tagText?.let { it to tagIcon.orEmpty() },
            onClick = { url ->
                card.logClick()
                onCardClick(url)
            },
            onDismiss = {
                card.isDismissed = true
                onDismissClick(card.extras["bauerid"].orEmpty())
            },
        )
    }
}
