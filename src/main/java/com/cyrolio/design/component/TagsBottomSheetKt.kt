/*
 * Presents a full-height modal sheet for picking tags, in this order: a heading, the section of
 * selected tags, a button that clears the filter and shows how many tags are chosen, a second
 * heading, then the section of tags the user can tap. The sheet keeps no state of its own. The
 * caller supplies the tag list and flags, and each tap, clear or dismiss is sent back through a
 * callback. To show a change, the caller must recompose the sheet with new values.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.cyrolio.design.util.UiState
import app.theme.AppTheme as AppTheme2

/**
 * Both sections receive tags, visible, limit and onTagClicked, while expanded and
 * updatePreferences go only to the selected section. The button label is count, then the number of
 * items in tags.data, then tags_btn_remove_all_filter. When count is 0, both numbers use that
 * total, so with 12 tags the label reads 12 / 12. With count 3 it reads 3 / 12.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun TagsBottomSheet(
    tags: UiState<*>,
    count: Int,
    limit: Int,
    visible: Boolean,
    expanded: Boolean,
    onTagClicked: (String) -> Unit,
    updatePreferences: () -> Unit,
    onClearFilter: () -> Unit,
    onModalDismissed: () -> Unit,
) {

    // Padding by the status bar insets keeps the sheet below the status bar. Setting
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop. The
    // content is a FlowRow that fills the sheet with 8 dp side margins, so its children are placed
    // left to right and wrap to a new row when the width runs out. Clicking the button calls
    // onClearFilter, and dismissing the sheet calls onModalDismissed.
    BottomSheet(
        modifier = Modifier.Companion.padding(paddingValues = WindowInsets.statusBars.asPaddingValues()),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        sheetContent = {
            FlowRow(
                content = {
                    Text(
                        TEXT_SELECTED_TAGS,
                        color = AppTheme2.colors.neutral250to550,
                        style = AppTheme2.typography.heading.h5Bold,
                        modifier = Modifier.Companion
                            .padding(
                                horizontal = 16.dp
                            )
                            .padding(
                                horizontal = 16.dp,
                            )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Selected Tags
                    SelectedTagsSection(
                        tags = tags,
                        visible = visible,
                        limit = limit,
                        expanded = expanded,
                        onTagClicked = onTagClicked,
                        updatePreferences = updatePreferences
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    // Remove All Filter Button
                    CommonButton(
                        text = if (count == 0) tags.data?.count()
                            .toString() + " / " + tags.data?.count()
                            .toString() + " " + tags_btn_remove_all_filter else "${count} / ${tags.data?.count()} ${tags_btn_remove_all_filter}",
                        style = AppTheme2.typography.body.body2Bold,
                        colorInfo = CommonButtonColorInfo.RawColor(
                            background = AppTheme2.colors.neutral1000to0,
                            onBackground = AppTheme2.colors.neutral0to1000
                        ),
                        onClicked = onClearFilter,
                        modifier = Modifier.Companion
                            .padding(horizontal = 8.dp, vertical = 10.dp)
                            .height(height = 56.dp),
                        textOffset = DpOffset(x = (20).dp, y = (0).dp)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        TEXT_TAP_SELECTED_TAGS,
                        color = AppTheme2.colors.neutral250to550,
                        style = AppTheme2.typography.heading.h5Bold,
                        modifier = Modifier.Companion
                            .padding(
                                horizontal = 16.dp
                            )
                    )
                    Spacer(modifier = Modifier.height(4.dp))

                    // Visible Tags
                    VisibleTagsSection(
                        tags = tags, visible = visible, limit = limit, onTagClicked = onTagClicked
                    )
                    Spacer(modifier = Modifier.height(26.dp))
                }, modifier = Modifier.Companion
                    .fillMaxSize()
                    .padding(horizontal = 8.dp)
            )
        },
        onDismissRequest = onModalDismissed
    )
}
