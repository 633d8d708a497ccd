package app.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.TopAppBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ThemedTopAppBarScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun screenWithTopAppBarShowsItsTitleAndTextInTheRealTheme() {
        var textColor = Color.Unspecified
        var clicks = 0
        rule.setContent {
            RayoTheme(darkTheme = false) {
                Column {
                    TopAppBar(title = "Your stations", isCentered = true, height = 200.dp, onNavigateBack = {})
                    RayoText("Premium show", isPremium = true)
                    PrimaryButton(text = "Continue", onClick = { clicks++ }, isLoading = true)
                    textColor = AppTheme.colors.neutral1000to0
                }
            }
        }
        rule.onNodeWithText("Your stations").assertIsDisplayed()
        rule.onNodeWithText("Premium show", substring = true).assertIsDisplayed()
        assertEquals(neutral900, textColor)
        // A loading button takes no clicks, so a repeat tap can't send twice.
        rule.onNodeWithText("Continue").performClick()
        assertEquals(0, clicks)
    }

    @Test
    fun darkThemeSwapsTheNeutralSlots() {
        var colors: AppColors? = null
        rule.setContent { RayoTheme(darkTheme = true) { colors = AppTheme.colors } }
        rule.waitForIdle()
        assertFalse(colors!!.isLight)
        assertEquals(white, colors!!.neutral1000to0)
        assertEquals(neutral900, colors!!.background)
    }
}
