/*
 * Builds the search bar's text input from the current query, wiring typing, the search action,
 * expansion changes and the two icon slots. The search and expansion callbacks sit in remember
 * slots keyed on the values they wrap. The icons are supplied as SearchLeadingIcon and
 * SearchClearIcon instances through rememberComposableLambda. The same onQueryChange goes to both
 * the field and the clear icon, so clearing reports through the same callback as typing.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.theme.AppTheme as AppTheme2
import com.cyrolio.audio.ui.main.sleeptimer.SleepTimerCallback
import com.cyrolio.audio.MainActivityLambda

/**
 * expanded sets both the field's expanded state and whether the leading icon is clickable. onBack
 * is used both for that icon's click and for the expansion callback.
 */
class SearchInputFieldContent(
    val query: String,
    val onQueryChange: (String) -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val expanded: Boolean,
    val onBack: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Same skip rule as the icon slots: flags of 2 with a skipping composer keep the previous
        // field.
        if ((changed and 3) != 2 || !composer.skipping) {
            val modifier = Modifier.fillMaxWidth()
            val colors =
                AppTheme2
                    .getColors(composer, AppTheme2.stable)
                    .getSearchBarInputField(composer, 0)

            // Search callback, recreated only when the query callback or the keyboard controller changes
            composer.startReplaceGroup(1523065707)
            // The non-short-circuit `or` calls changed on both keys on every pass, so each slot's
            // stored value stays current. With `||`, a change in the first key would leave the
            // second comparison stale for the next pass.
            val searchChanged = composer.changed(onQueryChange) or composer.changed(keyboardController)
            var rememberedSearch = composer.rememberedValue()
            if (searchChanged || rememberedSearch === Composer.Empty) {
                rememberedSearch = MainActivityLambda(8, onQueryChange, keyboardController)
                composer.updateRememberedValue(rememberedSearch)
            }
            @Suppress("UNCHECKED_CAST")
            val onSearch = rememberedSearch as (String) -> Unit
            composer.endReplaceGroup()

            // This group is keyed only on onBack, so a new keyboard controller does not rebuild
            // the expansion callback.
            composer.startReplaceGroup(1523073831)
            val backChanged = composer.changed(onBack)
            var rememberedExpandedChange = composer.rememberedValue()
            if (backChanged || rememberedExpandedChange === Composer.Empty) {
                rememberedExpandedChange = SleepTimerCallback(2, onBack)
                composer.updateRememberedValue(rememberedExpandedChange)
            }
            @Suppress("UNCHECKED_CAST")
            val onExpandedChange = rememberedExpandedChange as (Boolean) -> Unit
            composer.endReplaceGroup()

            // The icon lambdas get fresh instances on each pass. rememberComposableLambda keeps
            // one holder per key and swaps in the new block, so the icons recompose when query,
            // expanded or onBack change. The placeholder comes from a shared singleton.
            SearchBarDefaults.InputField(
                query = query,
                onQueryChange = onQueryChange,
                onSearch = onSearch,
                expanded = expanded,
                onExpandedChange = onExpandedChange,
                modifier = modifier,
                placeholder = SearchComposableSingletons.titleLambda,
                leadingIcon =
                    rememberComposableLambda(
                        987939421,
                        true,
                        SearchLeadingIcon(expanded, onBack),
                        composer,
                        54,
                    ),
                trailingIcon =
                    rememberComposableLambda(
                        1281552734,
                        true,
                        SearchClearIcon(query, onQueryChange),
                        composer,
                        54,
                    ),
                colors = colors,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
