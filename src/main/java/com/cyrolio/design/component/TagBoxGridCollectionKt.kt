/*
 * Sets up a LazyColumn whose items depend on a UiState. In the Content case it casts the payload
 * to TagBoxCollectionData and reads its grid. Empty, Error and Loading add nothing to the list.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyrolio.design.util.UiState

@Composable
fun TagBoxGridCollection(
    modifier: Modifier = Modifier,
    tagsScrollState: LazyListState,
    tags: UiState<*>,
    onTagClicked: (data: Any) -> Unit,
) {
    LazyColumn(
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
        state = tagsScrollState,
    ) {
        when (tags) {
            is UiState.Content -> {
                // The cast expects Content to carry a TagBoxCollectionData; any other payload type
                // throws ClassCastException here.
                val data = tags.data as TagBoxCollectionData
                val tagsGrid = data.grid
            }

            // Together with Content, these three cases cover every state the `when` matches.
            UiState.Empty,
            UiState.Error,
            UiState.Loading,
                -> Unit
        }
    }
}
