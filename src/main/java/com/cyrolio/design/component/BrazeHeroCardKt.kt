/*
 * Renders a promotional hero card with a background image, title, description, an optional info
 * image and promotion badge, and a row of call-to-action buttons, choosing a tablet or phone
 * layout from the current configuration. BrazeHeroCard reads isWideScreen and forwards its inputs
 * to one of the two layout composables. Only the tablet layout gets tabletImageUrl and imageUrl,
 * and only the phone layout gets phoneImageUrl. The buttons map is keyed by label, and each value
 * is what reaches onClick; the first entry becomes a filled button and the rest become outlined
 * ones. Both layouts share ImageTextRow for the promotion badge and an options menu whose item
 * calls onDismiss.
 */
package com.cyrolio.design.component

import adaptive.isShortScreen
import adaptive.isWideScreen
import adaptive.orShortScreen
import adaptive.orVeryNarrowScreen
import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import kotlin.Pair
import kotlin.Triple
import app.resource.DrawableIds
import app.resource.StringIds
import app.theme.AppTheme

/**
 * Takes the layout type and all content, with the promotion pair given as text first and image URL
 * second; onClick receives a button's map value, not its label, and onDismiss is called from the
 * options menu.
 */
@Composable
fun BrazeHeroCard(
    layoutType: BrazeHeroCardLayout,
    title: String,
    description: String,
    phoneImageUrl: String,
    tabletImageUrl: String,
    imageUrl: String?,
    infoImageUrl: String?,
    buttons: Map<String, String>,
    promotion: Pair<String, String>?,
    onClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Reading LocalConfiguration here means the card recomposes when the configuration changes,
    // and it may switch between the tablet and phone layouts, for example on rotation or window
    // resize.
    val config = LocalConfiguration.current
    val isWide = config.isWideScreen
    when {
        // Wide screens get the two-image tablet layout; every other screen gets the phone layout,
        // which never sees tabletImageUrl or imageUrl.
        isWide ->
            BrazeHeroCardTablet(
                layout = layoutType,
                title = title,
                description = description,
                tabletImageUrl = tabletImageUrl,
                imageUrl = imageUrl,
                infoImageUrl = infoImageUrl,
                promotion = promotion,
                onClick = onClick,
                ctaItems = buttons,
                onDismiss = onDismiss,
            )

        else ->
            BrazeHeroCardPhone(
                layout = layoutType,
                title = title,
                description = description,
                imageUrl = phoneImageUrl,
                infoImageUrl = infoImageUrl,
                promotion = promotion,
                onClick = onClick,
                ctaItems = buttons,
                onDismiss = onDismiss,
            )
    }
}

// region Phone

@Composable
private fun BrazeHeroCardPhone(
    layout: BrazeHeroCardLayout,
    imageUrl: String,
    onDismiss: () -> Unit,
    description: String,
    infoImageUrl: String?,
    promotion: Pair<String, String>?,
    title: String,
    ctaItems: Map<String, String>,
    onClick: (String) -> Unit,
) {
    // Despite its name, this value is only used as the height of the info image below: 24 dp for
    // STANDARD and POPOUT, 72 dp for any other layout such as LOGO_ONLY.
    val hPadding = when (layout) {
        BrazeHeroCardLayout.STANDARD,
        BrazeHeroCardLayout.POPOUT,
        -> 24.dp

        else -> 72.dp
    }

    // The card is a fixed-height box, 420 dp or 370 dp as picked by orShortScreen; its children
    // stack on the image and are anchored to the bottom centre.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(orShortScreen(420.dp, 370.dp))
            .clip(
                AppTheme.shapes.medium,
            )
            .let {
                // A single button without a label makes the whole card clickable
                if (ctaItems.size == 1 && ctaItems.keys.first().isEmpty()) {
                    // The tap sends the value, not the empty label, so a map of { "" to "x" }
                    // makes a tap anywhere on the card call onClick("x"). With zero entries,
                    // several entries, or one labelled entry, the modifier passes through
                    // unchanged and only the buttons react.
                    it.safeClickable {
                        onClick(ctaItems.values.first())
                    }
                } else {
                    it
                }
            },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Declared first so it draws beneath the menu and text; Crop fills the whole card, and
        // TopCenter keeps the top of the image when it is cut.
        RayoImage(
            url = imageUrl,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )

        // Declared after the image so it draws on top of it; the handler ignores which item was
        // picked and always calls onDismiss.
        OptionsMenu(
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = AppTheme.spacing.spacing16, end = AppTheme.spacing.spacing8),
            tint = AppTheme.colors.neutral0to0,
            AppTheme.spacing.spacing40,
            menuItems = listOf(LabeledIconItem.SimpleItem(StringIds.not_interested, DrawableIds.ic_eye_closed)),
            onMenuItemClicked = { onDismiss() },
        )

        // Text block placed by the Box's BottomCenter alignment; its padding is spacing24 or
        // spacing16 as picked by orVeryNarrowScreen.
        Column(
            modifier =
            Modifier
                .padding(
                    orVeryNarrowScreen(AppTheme.spacing.spacing24, AppTheme.spacing.spacing16),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The gap after the info image is spacing48 for LOGO_ONLY and spacing8 for every other
            // layout.
            if (infoImageUrl != null) {
                RayoImage(
                    infoImageUrl,
                    modifier = Modifier.height(hPadding),
                )
                Spacer(modifier = Modifier.height(if (layout == BrazeHeroCardLayout.LOGO_ONLY) AppTheme.spacing.spacing48 else AppTheme.spacing.spacing8))
            }

            if (promotion != null) {
                // The pair holds text first and image URL second, so the arguments are swapped to
                // fit ImageTextRow's (imageUrl, text) order.
                ImageTextRow(promotion.second, promotion.first)
                Spacer(modifier = Modifier.height(AppTheme.spacing.spacing8))
            }

            RayoText(
                text = title,
                color = AppTheme.colors.neutral0to0,
                textAlign = TextAlign.Center,
                style =
                    when {
                        // Short screens get the small title style, which goes with the shorter
                        // card height chosen above; all others get the large one.
                        LocalConfiguration.current.isShortScreen -> AppTheme.typography.title.small
                        else -> AppTheme.typography.title.large
                    },
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.spacing8))
            RayoText(
                text = description,
                color = AppTheme.colors.neutral0to0,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.medium,
            )

            // With an empty map, neither the spacer nor the button row is emitted, so the
            // description ends the column.
            if (ctaItems.isNotEmpty()) {
                // The gap before the buttons is spacing24 or spacing16, as picked by
                // orShortScreen.
                Spacer(modifier = Modifier.height(orShortScreen(AppTheme.spacing.spacing24, AppTheme.spacing.spacing16)))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The first key in the map's iteration order becomes the filled primary
                    // button; the !! lookup uses a key just taken from the same map.
                    ctaItems.keys.firstOrNull()?.let { key ->
                        FilledTonalButton(
                            onClick = { onClick(ctaItems[key]!!) },
                            colors =
                                ButtonColors(
                                    containerColor = AppTheme.colors.neutral0to0,
                                    contentColor = AppTheme.colors.neutral1000to1000,
                                    disabledContainerColor = AppTheme.colors.neutral0to0,
                                    disabledContentColor = AppTheme.colors.neutral1000to1000,
                                ),
                            modifier = Modifier.height(AppTheme.spacing.spacing32),
                            contentPadding =
                                PaddingValues(
                                    horizontal = orVeryNarrowScreen(AppTheme.spacing.spacing16, AppTheme.spacing.spacing8),
                                    vertical = 0.dp,
                                ),
                        ) {
                            Text(
                                text = key,
                            )
                        }
                    }
                    // Every remaining entry becomes an outlined button preceded by a spacing16
                    // gap, so buttons appear left to right in map order.
                    ctaItems.entries.drop(1).forEach { (key, value) ->
                        Spacer(modifier = Modifier.width(AppTheme.spacing.spacing16))
                        OutlinedButton(
                            onClick = { onClick(value) },
                            colors =
                                ButtonColors(
                                    containerColor = AppTheme.colors.neutral1000to1000,
                                    contentColor = AppTheme.colors.neutral0to0,
                                    disabledContainerColor = AppTheme.colors.neutral1000to1000,
                                    disabledContentColor = AppTheme.colors.neutral0to0,
                                ),
                            modifier = Modifier.height(AppTheme.spacing.spacing32),
                            contentPadding =
                                PaddingValues(
                                    horizontal = orVeryNarrowScreen(AppTheme.spacing.spacing16, AppTheme.spacing.spacing8),
                                    vertical = 0.dp,
                                ),
                            border = BorderStroke(1.dp, AppTheme.colors.neutral750to750),
                        ) {
                            Text(text = key)
                        }
                    }
                }
            }
        }
    }
}

// endregion

// region Tablet

@Composable
internal fun BrazeHeroCardTablet(
    layout: BrazeHeroCardLayout,
    tabletImageUrl: String,
    imageUrl: String?,
    onDismiss: () -> Unit,
    description: String,
    infoImageUrl: String?,
    promotion: Pair<String, String>?,
    title: String,
    ctaItems: Map<String, String>,
    onClick: (String) -> Unit,
) {
    // The main image is 284 dp tall inside a 320 dp box, leaving a 36 dp strip at the top. For
    // POPOUT the foreground image is 284 + 36 = 320 dp tall, so it fills the full box height and
    // rises into that strip; other layouts keep it at 284 dp.
    val img1Size = 284.dp
    val img2Size = 284.dp + 36.dp
    val imageHeight =
        when (layout) {
            BrazeHeroCardLayout.POPOUT -> img1Size + 36.dp
            else -> img1Size
        }

    // Gap used after the info image, after the promotion badge and before the buttons: spacing16
    // in portrait; in landscape, spacing16 for LOGO_ONLY or spacing24 otherwise.
    val textPadding = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
        AppTheme.spacing.spacing16
    } else {
        when (layout) {
            BrazeHeroCardLayout.LOGO_ONLY -> AppTheme.spacing.spacing16
            else -> AppTheme.spacing.spacing24
        }
    }

    // Used only as the info image height: 24 dp for STANDARD and POPOUT; other layouts get 60 dp
    // in portrait and 72 dp in landscape.
    val hPadding =
        when (layout) {
            BrazeHeroCardLayout.STANDARD,
            BrazeHeroCardLayout.POPOUT,
            -> 24.dp

            else -> if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
                60.dp
            } else {
                72.dp
            }
        }

    // Each Triple sets the Box content alignment, the Column's horizontal alignment and the text
    // alignment together. LOGO_ONLY is centred on all three, and every other layout is
    // start-aligned toward the bottom.
    val (alignment, textAlignment, textAlign) =
        when {
            layout == BrazeHeroCardLayout.LOGO_ONLY -> {
                Triple(Alignment.Center, Alignment.CenterHorizontally, TextAlign.Center)
            }

            else -> Triple(Alignment.BottomStart, Alignment.Start, TextAlign.Unspecified)
        }

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(img2Size)
                .clip(AppTheme.shapes.medium),
        contentAlignment = alignment,
    ) {
        // Anchored to the bottom end, so its top edge sits 36 dp below the box top, with the strip
        // above left for a POPOUT image.
        RayoImage(
            tabletImageUrl,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(img1Size)
                    .align(Alignment.BottomEnd)
                    .clip(AppTheme.shapes.medium),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.Crop,
        )

        // Optional foreground image drawn over the main one; FillHeight scales it to imageHeight,
        // keeping its aspect ratio, and pins it to the bottom end.
        if (imageUrl != null) {
            RayoImage(
                imageUrl,
                modifier =
                    Modifier
                        .height(imageHeight)
                        .align(Alignment.BottomEnd)
                        .clip(AppTheme.shapes.medium),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.FillHeight,
            )
        }

        // The extra 36 dp of top padding moves the menu below the top strip, so it sits over the
        // main image.
        OptionsMenu(
            modifier =
                Modifier
                    .padding(
                        top = 36.dp + AppTheme.spacing.spacing16,
                        end = AppTheme.spacing.spacing8,
                    )
                    .align(Alignment.TopEnd),
            tint = AppTheme.colors.neutral0to0,
            AppTheme.spacing.spacing40,
            menuItems = listOf(LabeledIconItem.SimpleItem(StringIds.not_interested, DrawableIds.ic_eye_closed)),
            onMenuItemClicked = { onDismiss() },
        )

        // Padding comes before height here, so the 284 dp request is clamped to what the 320 dp
        // box leaves after the paddings. For a non-logo layout in portrait that is 320 - 36 - 48 =
        // 236 dp; LOGO_ONLY, with no bottom padding, gets the full 284 dp.
        Column(
            modifier =
            Modifier
                .padding(horizontal = AppTheme.spacing.spacing24)
                .padding(
                    top = 36.dp,
                    bottom = when {
                        // LOGO_ONLY drops the bottom padding so its centred content uses the whole
                        // image height; other layouts get spacing48 in portrait and spacing40 in
                        // landscape.
                        layout == BrazeHeroCardLayout.LOGO_ONLY -> 0.dp
                        LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT -> AppTheme.spacing.spacing48
                        else -> AppTheme.spacing.spacing40
                    },
                )
                .height(img1Size)
                .fillMaxWidth(),
            verticalArrangement = if (layout == BrazeHeroCardLayout.LOGO_ONLY) Arrangement.Center else Arrangement.Bottom,
            horizontalAlignment = textAlignment,
        ) {
            // Unlike the phone layout, LOGO_ONLY gets only spacing16 after the info image here,
            // and other layouts use textPadding.
            if (infoImageUrl != null) {
                RayoImage(
                    infoImageUrl,
                    modifier = Modifier.height(hPadding),
                )
                Spacer(modifier = Modifier.height(if (layout == BrazeHeroCardLayout.LOGO_ONLY) AppTheme.spacing.spacing16 else textPadding))
            }

            if (promotion != null) {
                ImageTextRow(promotion.second, promotion.first)
                Spacer(
                    modifier = Modifier.height(textPadding),
                )
            }

            // Titles are capped at two lines; only landscape on a screen that is not short gets
            // the large title style.
            RayoText(
                text = title,
                color = AppTheme.colors.neutral0to0,
                textAlign = textAlign,
                maxLines = 2,
                style =
                    when {
                        LocalConfiguration.current.isShortScreen || LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                            AppTheme.typography.title.small
                        }

                        else -> AppTheme.typography.title.large
                    },
            )
            // In portrait the description is fixed at 326 dp wide, so it wraps within that width
            // whatever the column width is. It is capped at two lines, and unlike the phone layout
            // no spacer separates it from the title.
            RayoText(
                text = description,
                modifier =
                    when {
                        LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT -> Modifier.width(326.dp)
                        else -> Modifier
                    },
                color = AppTheme.colors.neutral0to0,
                textAlign = textAlign,
                maxLines = 2,
                style = AppTheme.typography.body.medium,
            )

            // With an empty map, no gap or buttons are emitted and the description is the last
            // child of the bottom-arranged column.
            if (ctaItems.isNotEmpty()) {
                Spacer(modifier = Modifier.height(textPadding))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Same button rules as the phone layout, but these buttons keep the default
                    // height and content padding instead of the fixed spacing32 height.
                    ctaItems.keys.firstOrNull()?.let { key ->
                        FilledTonalButton(
                            onClick = { onClick(ctaItems[key]!!) },
                            colors =
                                ButtonColors(
                                    containerColor = AppTheme.colors.neutral0to0,
                                    contentColor = AppTheme.colors.neutral1000to1000,
                                    disabledContainerColor = AppTheme.colors.neutral0to0,
                                    disabledContentColor = AppTheme.colors.neutral1000to1000,
                                ),
                        ) {
                            Text(text = key)
                        }
                    }

                    // Remaining entries become outlined buttons in map order, each preceded by a
                    // spacing16 gap.
                    ctaItems.entries.drop(1).forEach { (key, value) ->
                        Spacer(modifier = Modifier.width(AppTheme.spacing.spacing16))

                        OutlinedButton(
                            onClick = { onClick(value) },
                            colors =
                                ButtonColors(
                                    containerColor = AppTheme.colors.neutral1000to1000,
                                    contentColor = AppTheme.colors.neutral0to0,
                                    disabledContainerColor = AppTheme.colors.neutral1000to1000,
                                    disabledContentColor = AppTheme.colors.neutral0to0,
                                ),
                            border = BorderStroke(1.dp, AppTheme.colors.neutral750to750),
                        ) {
                            Text(text = key)
                        }
                    }
                }
            }
        }
    }
}

// endregion

@Composable
private fun ImageTextRow(
    imageUrl: String?,
    text: String,
) {
    // The outer row draws the aqua background in the extraSmall shape, and the inner row adds
    // padding, so the background extends around the icon and text.
    Row(
        modifier =
            Modifier
                .background(
                    AppTheme.colors.aqua,
                    AppTheme.shapes.extraSmall,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.spacing8, vertical = AppTheme.spacing.spacing4),
            verticalAlignment = Alignment.Top,
        ) {
            // Only the icon depends on imageUrl; the spacing4 spacer after it is emitted either
            // way.
            if (imageUrl != null) {
                RayoImage(
                    imageUrl,
                    modifier = Modifier.size(AppTheme.spacing.spacing16),
                )
            }

            Spacer(modifier = Modifier.width(AppTheme.spacing.spacing4))

            RayoText(
                text = text,
                color = AppTheme.colors.neutral1000to1000,
                style = AppTheme.typography.label.large,
            )
        }
    }
}
