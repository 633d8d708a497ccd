package com.cyrolio.design.component

import adaptive.highlightedBackground
import adaptive.lineHeightToDp
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme
import app.theme.RayoTheme

/**
 * TagBoxPill
 *
 * Creates a pill shaped button.
 *
 * @param name String display content.
 * @param selected Boolean Changes contents of component with [selected, deselected] states.
 * @param textEnabled Boolean passed on to the label text.
 * @param tagType TagData.TagType Can be a Heart, FILTER, PLUS_AND_CHECK, NO_ICON. NO_ICON shows no icon.
 * @param enabled Boolean [defaulted to true]
 * @param onClick Invoked when the pill is clicked.
 */
@Composable
fun TagBoxPill(
    name: String,
    selected: Boolean,
    textEnabled: Boolean,
    tagType: TagData.TagType,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {

    // Text and icon share this colour, so the icon tint always follows the selected state.
    val fontColor = when {
        selected -> AppTheme.colors.neutral0to1000
        else -> AppTheme.colors.neutral1000to0
    }
    // The border stays on in both states. Selection only makes it transparent, so toggling never
    // adds or removes a modifier.
    val borderColor = when {
        selected -> Color.Transparent
        else -> AppTheme.colors.neutral150to750
    }
    // Both inner whens cover every TagType with no else branch, so a new tag type will not compile
    // until it is mapped here. FILTER shows the same icon in both states, and only its tint
    // changes. Null means no icon is drawn.
    val selectedIconState = when (selected) {
        true -> {
            when (tagType) {
                TagData.TagType.NO_ICON -> null
                TagData.TagType.FILTER -> AppTheme.icons.filter
                TagData.TagType.HEART -> AppTheme.icons.heartFilled
                TagData.TagType.PLUS_AND_CHECK -> AppTheme.icons.check
            }
        }
        false -> {
            when (tagType) {
                TagData.TagType.NO_ICON -> null
                TagData.TagType.FILTER -> AppTheme.icons.filter
                TagData.TagType.HEART -> AppTheme.icons.heart
                TagData.TagType.PLUS_AND_CHECK -> AppTheme.icons.plus
            }
        }
    }
    val typo = AppTheme.typography
    val textStyle = typo.body.regular
    // The icon height is capped at one line of body text, so the icon stays no taller than that
    // line.
    val heightData = textStyle.lineHeightToDp()

    // Clipping comes before the background, so the highlight is cut to the pill shape. The border
    // uses the same shape, so the outline matches the clipped edge. The fixed 38dp height keeps
    // every pill the same size whatever the label.
    Row(
        modifier = Modifier
            .testTag(TestTags.tagBoxPillButtonOption(name))
            .height(38.dp)
            .clip(AppTheme.shapes.tagBoxPill)
            .highlightedBackground(selected)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = AppTheme.shapes.tagBoxPill,
            )
            .safeClickable(
                enabled = enabled,
                onClick = onClick,
            )
            .padding(horizontal = AppTheme.dimens.spacing4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RayoText(
            text = name,
            textStyle = typo.action.regular,
            enabled = textEnabled,
            color = fontColor,
        )

        // The icon is only shown when the tag type has one
        selectedIconState?.let { icon ->
            Image(
                painterResource(icon),
                null,
                modifier = Modifier
                    .heightIn(min = AppTheme.dimens.spacing12, max = heightData)
                    .padding(start = AppTheme.dimens.spacing2),
                colorFilter = ColorFilter.tint(
                    fontColor,
                ),
            )
        }
    }
}

@Composable
fun TagBoxPillPreview() {
    RayoTheme {
    }
}
