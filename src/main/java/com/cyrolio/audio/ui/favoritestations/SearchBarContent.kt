/*
 * Builds the station filter input field. Each keystroke and each submit pass the text to the
 * caller's callback and jump the results grid back to its first item, and submit also hides the
 * soft keyboard. The field is never expanded, so it stays a plain inline filter box.
 */
package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.RayoText
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchBarContent(
    query: String,
    onQueryChanged: (String) -> Unit,
    scope: CoroutineScope,
    gridState: LazyGridState,
    keyboardController: SoftwareKeyboardController?
) {
    SearchBarDefaults.InputField(
        query = query,
        onQueryChange = remember(onQueryChanged, scope, gridState) {
            // Remembered by its inputs, so the same handler instance survives recompositions until
            // the callback, scope or grid state changes.
            SearchQueryChangeHandler(onQueryChanged, scope, gridState)
        },
        onSearch = remember(onQueryChanged, keyboardController, scope, gridState) {
            // The keyboard controller is a remember key as well, since it is nullable and can
            // differ between compositions.
            SearchSubmitHandler(onQueryChanged, keyboardController, scope, gridState)
        },
        expanded = false,
        onExpandedChange = remember { { _: Boolean -> } },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { RayoText(stringResource(StringRes.preferences_stations_filter), color = AppTheme.colors.neutral650to350, style = AppTheme.typography.label.regular) },
        leadingIcon = { Icon(painterResource(AppTheme.icons.filter), null, Modifier.size(AppTheme.spacing.spacing20), tint = AppTheme.colors.neutral650to350) },
        trailingIcon = { SearchClearIconContent(query, onQueryChanged) },
        colors = AppTheme.colors.searchBarInputField,
    )
}
