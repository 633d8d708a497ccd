/*
 * Lays out the platform outage message: a gradient fills the area behind a horizontally centred
 * icon, title and body text. Colours, padding, icon and text styles all come from AppTheme, and
 * the layout is held as a lambda taking a Dp that the outage screen calls with its top bar
 * padding.
 */
package app.resetscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.theme.AppTheme
import app.resource.StringIds

import com.cyrolio.design.component.HeroGradient
import com.cyrolio.design.component.RayoText

object OutageContent {

    val content: @Composable (Dp) -> Unit = { _: Dp ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // The inner box fills the whole area, so the outer BottomCenter alignment has no
            // visible effect and the content ends up centred.
            Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
                // Drawn first, so it sits beneath the icon and texts in the Box stack.
                HeroGradient()
                Box(modifier = Modifier.padding(horizontal = AppTheme.dimens.padding, vertical = 0.dp), contentAlignment = Alignment.TopStart) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // With a null content description, accessibility services treat the icon
                        // as decorative, and the title below carries the meaning.
                        Icon(painterResource(AppTheme.icons.icon), null, tint = AppTheme.colors.primary500to300)
                        RayoText(stringResource(StringIds.outage_title), color = AppTheme.colors.neutral1000to0, textAlign = TextAlign.Center, style = AppTheme.typography.heading.style)
                        RayoText(stringResource(StringIds.outage_text), color = AppTheme.colors.neutral650to350, textAlign = TextAlign.Center, style = AppTheme.typography.body.style)
                    }
                }
            }
        }
    }
}
