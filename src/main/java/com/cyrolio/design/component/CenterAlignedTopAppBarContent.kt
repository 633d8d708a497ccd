/*
 * Draws a center-aligned Material 3 top app bar over a 1dp full-width divider, and fades the bar
 * background and the divider together with the shared alpha. The class implements the composable
 * function type, so an instance can be passed wherever a composable lambda is expected and runs
 * when invoked. The caller's lambdas receive containerColor, and content also receives alpha, so
 * what they draw can follow the same fade.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as AppTheme2

// Centered top app bar followed by a 1dp divider line, both faded by alpha.
class CenterAlignedTopAppBarContent(val alpha : Float, val modifier: Modifier, val expanded: Boolean, val onNavigationClick: () -> Unit, val title: String, val containerColor: Color, val actions : @Composable (Color) -> Unit, val content : @Composable (Color, Float) -> Unit)  :
    @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The outer Column gets a bare Modifier, so the caller's modifier applies only to the app
        // bar below.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The actions lambda fills the navigation-icon slot and content fills the trailing
            // actions slot. When not expanded, the title is stretched with fillMaxSize. Theme
            // horizontal padding is added to the default insets on both sides. The bar background
            // comes from the theme, not from containerColor, so alpha 0.5 gives that theme color
            // at half opacity.
            CenterAlignedTopAppBar(
                title = {
                    TopAppBarTitle(
                        alpha = alpha,
                        onBackPress = onNavigationClick,
                        modifier = if (expanded) Modifier else Modifier.fillMaxSize(),
                        value = title,
                        containerColor = containerColor,
                    )
                },
                modifier = modifier,
                navigationIcon = {
                    actions(containerColor)
                },
                actions = {
                    content(containerColor, alpha)
                },
                windowInsets =
                    TopAppBarDefaults.windowInsets.add(
                        WindowInsets(
                            left = AppTheme2.dimens.horizontalPadding,
                            right = AppTheme2.dimens.horizontalPadding,
                        ),
                    ),
                colors =
                    TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = AppTheme2.colors.neutral0to1000.copy(alpha = alpha),
                    ),
            )
            // This line uses the same alpha as the bar background, so at alpha 0 both vanish while
            // the 1dp height stays in the layout.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(color = AppTheme2.colors.neutral50to850.copy(alpha = alpha)),
            )
        }
    }
}
