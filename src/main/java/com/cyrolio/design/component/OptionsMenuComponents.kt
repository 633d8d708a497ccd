/*
 * Draws an overflow (three-dot) icon button that opens a dropdown of labeled, icon-led actions and
 * reports which one was chosen. The open/closed state lives only inside OptionsMenu: the button
 * toggles it, and dismissing the menu or choosing an item closes it. Each item's label and icon
 * are read as resources, and MenuItemDivider separates neighbouring entries.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The caller supplies the items and a click callback but cannot open or close the menu itself,
 * since the expanded flag is private to this call site.
 */
@Composable
@JvmName("OptionsMenu_gA27qg0")
fun OptionsMenu(
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.neutral1000to0,
    size: Dp = AppTheme.Dimens.iconSize,
    menuItems: List<LabeledIconItem>,
    menuOffset: DpOffset = DpOffset(0.dp, AppTheme.Dimens.menuOffsetY),
    onMenuItemClicked: (item: LabeledIconItem) -> Unit
) {
    // Remembered so the flag survives recomposition; it starts false, so the menu is hidden until
    // the button is pressed.
    var expanded by remember{ mutableStateOf(false) }
    Box(modifier = modifier) {
        IconButton(
            { expanded = !expanded },
            modifier = Modifier.testTag("options_menu")
        ) {
            Icon(
                Icons.Filled.MoreVert,
                contentDescription = "Options",
                tint = tint,
                modifier = Modifier.size(size)
            )
        }
        // The dropdown is placed relative to this inner box, which sits at the centre-end of the
        // outer box, and menuOffset then shifts it from there (by default only vertically).
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
        ) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.background(
                    color = AppTheme.colors.neutral50to850,
                    shape = AppTheme.ThemeShapes.menu
                ),
                offset = menuOffset
            ) {

                // Dividers go only between entries: three items give two dividers, one item gives
                // none, and an empty list opens an empty menu.
                menuItems.forEachIndexed { index, item ->
                    val isLast = index == menuItems.lastIndex

                    DropdownMenuItem(
                        text = { Text(text = stringResource(item.label)) },
                        leadingIcon = {
                            Icon(
                                painter = painterResource(id = item.icon),
                                contentDescription = stringResource(item.label),
                                tint = AppTheme.colors.neutral150to600,
                                modifier = Modifier.size(AppTheme.Dimens.menuIconSize)
                            )
                        },
                        onClick = {
                            onMenuItemClicked(item)
                            expanded = false
                        },
                        colors = MenuDefaults.itemColors(
                            textColor = AppTheme.colors.primaryTextLightThemeLight,
                            leadingIconColor = AppTheme.colors.neutral150to600,
                        ),
                    )

                    if (!isLast) {
                        MenuItemDivider()
                    }
                }
            }
        }
    }
}

/**
 * A horizontal divider with vertical spacing taken from the theme.
 */
@Composable
internal fun MenuItemDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = AppTheme.Dimens.dividerPadding)
    )
}
