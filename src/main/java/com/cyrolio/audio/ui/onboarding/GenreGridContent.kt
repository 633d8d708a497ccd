/*
 * Acts as a function object that a lazy grid invokes with its LazyGridScope. Each call adds the
 * header built by GenreItemContent, spanning maxLineSpan, and then a TagDisc for each genre.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.text.style.TextAlign
import com.cyrolio.design.component.DiscSize
import com.cyrolio.design.component.TagDisc

// Grid content: a full-width header followed by one cell per genre.
class GenreGridContent(
    private val items: List<OnboardingGenre>,
    private val title: String?,
    private val textAlign: TextAlign,
    private val description: String?,
    private val discSize: DiscSize,
    private val onGenreClick: (OnboardingGenre) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(
        scope: LazyGridScope,
    ) {
        scope.item(
            span = { GridItemSpan(maxLineSpan) },
            content = GenreItemContent(title, textAlign, description),
        )
        // Each click lambda captures the genre of its own cell, so the disc reports the genre it
        // shows.
        scope.items(items) { genre ->
            TagDisc(genre.tag.name, genre.tag.imageUrl, false, genre.highlighted, discSize, { onGenreClick(genre) })
        }
    }
}
