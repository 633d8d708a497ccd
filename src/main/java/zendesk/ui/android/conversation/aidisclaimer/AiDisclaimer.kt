/*
 * Renders a one-line AI disclaimer row: a tinted sparkles icon followed by the disclaimer text,
 * both with message padding from dimension resources. The composable measures the text's pixel
 * height with a text measurer, converts it to dp, and uses that value in a custom layout to place
 * the icon beside the text. A preview wraps the row in the app theme with alpha-adjusted surface
 * colours.
 */
package zendesk.ui.android.conversation.aidisclaimer

import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import composeutil.applyFontPadding
import composeutil.floatResources
import uiresources.R
import zendesk.ui.android.compose.theme.UiComposeAndroidTheme

/**
 * Test tag applied to the sparkles icon so UI tests can find it.
 */
const val ZuicIcAiTag = "ZuicIcAiTag"

/**
 * The default style leaves color Unspecified, so the textColor argument decides the text colour.
 * The icon colour comes only from imageColor through a tint filter.
 */
@Composable
fun AiDisclaimer(
    textColor: Color,
    imageColor: Color,
    modifier: Modifier = Modifier,
    textDisclaimer: String = stringResource(id = R.string.zuia_generated_by_ai),
    textStyle: TextStyle = TextStyle(
        color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily.SansSerif,
        lineHeight = 14.32.sp,
    ),
) {
    Row(
        modifier = modifier
            .padding(start = dimensionResource(id = R.dimen.zuia_horizontal_message_padding)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Pixel height of the disclaimer as laid out with the given style, with no width
        // constraint. It is remembered per textStyle and measurer pair so the measurement is not
        // repeated on every recomposition.
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        val textHeight by remember(textStyle, textMeasurer) {
            derivedStateOf {
                textMeasurer.measure(
                    text = textDisclaimer,
                    style = textStyle.copy(textAlign = TextAlign.Center)
                        .applyFontPadding(),
                ).size.height
            }
        }
        // Converts the measured pixel height to dp for the current density. The layout block turns
        // it back into pixels.
        val textHeightDp = with(density) { textHeight.toDp() }
        Image(
            painter = painterResource(id = R.drawable.zuia_ic_ai_sparkles),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.zuia_vertical_message_padding))
                .testTag(ZuicIcAiTag)
                // Vertically centres the icon against the measured text height.
                .layout { measurable, constraints ->
                    val placeable =
                        measurable.measure(constraints.copy(minWidth = textHeightDp.toPx().toInt() / 2))
                    // Offset that puts the icon's centre at half the text height. Example: text
                    // height 28px gives a minWidth of 14px, and a 16px-tall icon gets placeableY =
                    // 14 - 8 = 6. Integer division truncates odd heights.
                    val placeableY = textHeightDp.toPx().toInt() / 2 - placeable.height / 2
                    // The reported size is the icon's own measured size, so the vertical offset
                    // moves where it draws without enlarging the space it takes in the row.
                    layout(placeable.width, placeable.height) {
                        placeable.placeRelative(0, placeableY)
                    }
                },
            colorFilter = ColorFilter.tint(color = imageColor)
        )
        // The text is focusable, while the icon has no content description. Focus and
        // accessibility therefore land on the disclaimer text rather than the decorative image.
        Text(
            modifier = Modifier
                .focusable()
                .padding(
                    start = dimensionResource(id = R.dimen.zuia_horizontal_spacing_xxsmall),
                    top = dimensionResource(id = R.dimen.zuia_vertical_message_padding),
                    end = dimensionResource(id = R.dimen.zuia_horizontal_message_padding),
                    bottom = dimensionResource(id = R.dimen.zuia_vertical_message_padding),
                ),
            text = textDisclaimer,
            color = textColor,
            style = textStyle.applyFontPadding()
        )
    }
}

@Preview
@Composable
private fun PreviewAiDisclaimer() {
    // Preview colours derive from onSurface with alpha values read from integer resources through
    // floatResources.
    return UiComposeAndroidTheme {
        Surface {
            AiDisclaimer(
                textColor = MaterialTheme.colorScheme.onSurface
                    .copy(alpha = floatResources(R.integer.zuia_ai_disclaimer_text_alpha)),
                imageColor = MaterialTheme.colorScheme.onSurface
                    .copy(alpha = floatResources(R.integer.zuia_ai_disclaimer_icon_alpha)),
                textDisclaimer = stringResource(id = R.string.zuia_generated_by_ai),
            )
        }
    }
}
