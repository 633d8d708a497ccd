package adaptive

import android.content.res.Configuration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ScreenSizeTest {
    @get:Rule
    val rule = createComposeRule()

    private fun config(widthDp: Int, heightDp: Int = 800) =
        Configuration().apply { screenWidthDp = widthDp; screenHeightDp = heightDp }

    @Test
    fun breakpointsAtTheirEdges() {
        assertTrue(config(600).isWideScreen)
        assertFalse(config(599).isWideScreen)
        assertTrue(config(800).isVeryWideScreen)
        // 400 counts as narrow, but 360 is not very narrow: the two checks compare differently.
        assertTrue(config(400).isNarrowScreen)
        assertFalse(config(360).isVeryNarrowScreen)
        assertTrue(config(359).isVeryNarrowScreen)
        assertTrue(config(400, heightDp = 599).isShortScreen)
        assertFalse(config(400, heightDp = 600).isShortScreen)
        assertTrue(isWide(600.dp))
    }

    @Test
    fun orHelpersPickTheValueForTheCurrentConfiguration() {
        var phone: Dp = Dp.Unspecified
        var tablet: Dp = Dp.Unspecified
        var tabletFraction = 0f
        rule.setContent {
            CompositionLocalProvider(LocalConfiguration provides config(411)) {
                phone = 16.dp.orTabletHorizontalSpacing()
            }
            CompositionLocalProvider(LocalConfiguration provides config(800)) {
                tablet = orTabletHorizontalSpacing(16.dp)
                tabletFraction = 0.7f.orWideScreen(0.5f)
            }
        }
        rule.waitForIdle()
        assertEquals(16.dp, phone)
        assertEquals(48.dp, tablet)
        assertEquals(0.5f, tabletFraction)
    }
}
