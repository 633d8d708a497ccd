package com.cyrolio.audio.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resource.StringIds
import app.theme.AppTheme
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.modifier.safeClickable

/**
 * The search field at the top of the search screen (the Kotlin form of the lowered
 * SearchInputFieldContent, SearchLeadingIcon, SearchClearIcon and SearchTitleContent): typing
 * reports the query, focusing the field activates search, the back arrow (shown while active)
 * deactivates it, and the clear icon empties the query.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchTopBar(
    modifier: Modifier = Modifier,
    enableBackButton: Boolean,
    onSearch: (String) -> Unit,
    onSearchActiveChanged: () -> Unit,
    initialQuery: String,
) {
    var query by rememberSaveable(initialQuery) { mutableStateOf(initialQuery) }
    val onQueryChange: (String) -> Unit = {
        query = it
        onSearch(it)
    }
    val iconTint = AppTheme.colors.neutral650to350
    SearchBarDefaults.InputField(
        query = query,
        onQueryChange = onQueryChange,
        onSearch = onQueryChange,
        expanded = enableBackButton,
        onExpandedChange = { if (it != enableBackButton) onSearchActiveChanged() },
        modifier = modifier
            .statusBarsPadding()
            .padding(horizontal = AppTheme.spacing.horizontalPadding)
            .fillMaxWidth()
            .testTag("search_bar_component"),
        placeholder = {
            RayoText(
                text = stringResource(StringIds.search_rayo),
                color = iconTint,
                style = AppTheme.typography.titles.medium
            )
        },
        leadingIcon = {
            if (enableBackButton) {
                Icon(
                    painter = painterResource(id = AppTheme.icons.arrowBack),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.dimens.medium).safeClickable(onClick = onSearchActiveChanged),
                    tint = iconTint
                )
            } else {
                Icon(
                    painter = painterResource(id = AppTheme.icons.search),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.dimens.medium),
                    tint = iconTint
                )
            }
        },
        trailingIcon = {
            if (query.isNotEmpty()) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.dimens.medium)
                        .safeClickable(onClick = { onQueryChange("") })
                        .testTag("close_icon"),
                    tint = iconTint
                )
            }
        },
    )
}
