/*
 * Builds a podcast list screen: a Box that fills the available size and joins nested scrolling
 * through the given connection. Inside the Box, a hero gradient moved by a header offset sits
 * behind a lazy column of paged show items. It is called with the top padding, the composer and a
 * changed bitmask, and it emits the Box node directly on the composer. The offset lambda and the
 * list-content lambda are remembered in composer slots and rebuilt only when their inputs change.
 * endNode must close the node that startReusableNode opened.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.s1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.cyrolio.audio.ui.main.OffsetLambda
import com.cyrolio.design.component.HeroGradient
import com.cyrolio.design.util.plus
import app.theme.AppTheme

class PodcastListContent(
    val nestedScrollConnection: EpisodeScrollOffsetConnection,
    val headerOffsetState: s1_2,
    val contentPadding: PaddingValues,
    val listState: LazyListState,
    val items: LazyPagingItems<PodcastShowItem>,
    val sectionIndex: Int,
    val itemContent: Function2<PodcastShow, Boolean, Unit>
) : Function3<Dp, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        topPadding: Dp,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the top padding's bits under 6 are zero, its Dp value is compared through the
        // composer, which sets 4 if it changed or 2 if not.
        if (changed and 6 == 0) {
            dirty =
                changed or (if (composer.changed(topPadding.value)) 4 else 2)
        }
        // Work is skipped only when dirty masked by 19 equals 18 while the composer is skipping;
        // for example, changed 0 with an unchanged padding gives dirty 2, which masks to 2, so the
        // content renders.
        if (dirty and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
            // Box layout node, emitted directly on the composer
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // The node is set up only when the current applier is an Applier; in any other case
            // invalidApplier is called.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created while inserting; during recomposition the existing node is
            // reused instead.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is applied again only when inserting or when it differs from
            // the hash remembered in this slot.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

            composer.startReplaceGroup(1179364205)
            val headerOffsetState = headerOffsetState
            val offsetChanged = composer.changed(headerOffsetState)
            var offset = composer.rememberedValue()
            // The offset lambda is rebuilt only when the state object changes or the slot is still
            // empty, so the same instance survives recompositions.
            if (offsetChanged || offset === Composer.Empty) {
                offset = OffsetLambda(headerOffsetState, 3)
                composer.updateRememberedValue(offset)
            }
            val headerOffset = offset as Density.() -> IntOffset
            composer.endReplaceGroup()
            // The gradient is shifted by the lambda form of offset, so the header offset is read
            // from the state each time the gradient is placed.
            HeroGradient(Modifier.offset(headerOffset), 0.dp, 0.dp, composer, 0, 6)

            val spacing = AppTheme.spacing
            val arrangement = Arrangement.spacedBy(spacing.listSpacing)
            val modifier3 = Modifier.testTag("lazy_column")
            // At the top, topPadding plus the list spacing is added to contentPadding; for
            // example, 56.dp with 8.dp spacing adds 64.dp. At the bottom, listBottomPadding is
            // added.
            val padding = contentPadding.plus(
                PaddingValues(
                    top = topPadding + spacing.listSpacing,
                    bottom = spacing.listBottomPadding
                )
            )

            composer.startReplaceGroup(1179381659)
            val items = items
            val itemsChanged = composer.changedInstance(items)
            val sectionIndex = sectionIndex
            // The checks are joined with or instead of ||, so each input is recorded by the
            // composer on every pass even after an earlier one has reported a change.
            val indexChanged = itemsChanged or composer.changed(sectionIndex)
            val itemContent = itemContent
            val anyChanged = indexChanged or composer.changed(itemContent)
            var content = composer.rememberedValue()
            // PagedListContent is created again only when the items instance, sectionIndex or
            // itemContent changed, or when nothing has been remembered yet.
            if (anyChanged || content === Composer.Empty) {
                content = PagedListContent(items, sectionIndex, itemContent)
                composer.updateRememberedValue(content)
            }
            val listContent = content as LazyListScope.() -> Unit
            composer.endReplaceGroup()
            // The column gets the test tag lazy_column, the shared listState, the combined padding
            // and the spacedBy arrangement.
            LazyColumn(
                modifier3, listState, padding, false, arrangement,
                null, null, false, listContent, composer, 6, 232
            )
            // This closes the Box node that startReusableNode opened above, so the two calls must
            // stay paired.
            composer.endNode()
        }
    }
}
