/*
 * Draws the contents of a modal bottom sheet. An outer full-size column, padded by the given
 * insets, holds a close button aligned to the end and a nested scrolling column. The nested column
 * holds a centered title, a spacer, the track list and a bottom spacer. The close action is
 * remembered across recompositions and rebuilt only when the coroutine scope, sheet state or close
 * callback changes. The two layout nodes open in order, outer then inner, and close with two
 * endNode calls at the end, so these node calls must stay balanced if children are added or moved.
 */
package com.cyrolio.audio.ui.main

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resource.StringIds
import app.theme.AppTheme as AppTheme2
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.TrackList
import kotlinx.coroutines.CoroutineScope
import shared.ComposeNodeSupport

class BottomSheetContent(
    val padding: PaddingValues,
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val onClose: () -> Unit,
    val scrollState: ScrollState,
    val tracks: List<Track>,
    val showCurrent: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(bottomSheetScope: ColumnScope, composer: Composer, changed: Int) {
        // The whole body is skipped, and the previous output kept, when the 0x11 bits of the
        // changed mask equal 16 and the composer allows skipping; otherwise every child below is
        // composed again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize().padding(padding)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // Creating or reusing a UI node needs an applier, so invalidApplier is called before
            // any node call when there is none.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on later passes the node already at this
            // position is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setCompositeKeyHash = ComposeNodeSupport.updateMeasurePolicy(ComposeUiNode.Companion, composer, measurePolicy, composer, localMap)
            // The composite key hash is written only when the node is new or the remembered hash
            // differs from the current one, so an unchanged position skips this update.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                ComposeNodeSupport.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            val columnScope: ColumnScope = ColumnScopeInstance

            composer.startReplaceGroup(-1097382919)
            // A change to scope, sheetState or onClose invalidates the remembered close action;
            // otherwise the same SheetActionLambda instance is handed to IconButton on each pass.
            val invalid = composer.changedInstance(scope) or composer.changed(sheetState) or composer.changed(onClose)
            var closeAction = composer.rememberedValue()
            if (invalid || closeAction === Composer.Empty) {
                // Variant 0 hides the sheet in scope and calls onClose after the hide completes,
                // if the sheet is then no longer visible.
                closeAction = SheetActionLambda(scope, sheetState, onClose, 0)
                composer.updateRememberedValue(closeAction)
            }
            val onCloseClick = closeAction as () -> Unit
            composer.endReplaceGroup()

            val dimens = AppTheme2.dimens
            // The end alignment comes from the column scope, so the button sits at the trailing
            // edge while the other children start at the leading edge; the size is applied after
            // the padding, so it sits inside it.
            val closeButtonModifier = with(columnScope) {
                Modifier.testTag("bottom_sheet_close_button").padding(dimens.spacing20).align(Alignment.End)
            }.size(dimens.iconSize)
            IconButton(onCloseClick, closeButtonModifier, false, null, null, MaxiPlayerComposableSingletons.closeButtonIcon, composer, 196608, 28)

            // Scrollable column holding the title and the track list
            val scrollModifier = Modifier.fillMaxSize().verticalScroll(scrollState)
            // The scroll position lives in the scrollState passed in, so the caller owns it rather
            // than this lambda.
            val innerMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val innerCompoundKeyHash = composer.compoundKeyHash
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerMaterializedModifier = composer.materializeModifier(scrollModifier)
            val innerConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(innerConstructor)
            } else {
                composer.useNode()
            }
            val innerSetCompositeKeyHash = ComposeNodeSupport.updateMeasurePolicy(ComposeUiNode.Companion, composer, innerMeasurePolicy, composer, innerLocalMap)
            if (composer.inserting || composer.rememberedValue() != innerCompoundKeyHash) {
                ComposeNodeSupport.updateCompositeKeyHash(innerCompoundKeyHash, composer, innerCompoundKeyHash, innerSetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerMaterializedModifier, ComposeUiNode.SetModifier)

            // The title string is resolved from resources on each pass, then drawn across the full
            // width, centered, with ellipsis on overflow.
            val title = stringResource(StringIds.tracklist, composer, 0)
            RayoText(title, Modifier.fillMaxWidth(), AppTheme2.colors.neutral1000to0, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, TextOverflow.Ellipsis, false, 1, 0, false, null, AppTheme2.typography.styles.title, composer, 48, 3120, 120312)
            // A fixed 26 dp gap separates the title from the list, unlike the theme-based spacings
            // used for the other gaps here.
            Spacer(Modifier.height(26.dp), composer, 6)

            // The horizontal padding applies only to the track list and not to the title above it;
            // showCurrent is passed through unchanged.
            TrackList(tracks, Modifier.fillMaxWidth().padding(horizontal = dimens.horizontalPadding), showCurrent, composer, 0, 0)
            // This spacer adds room to the scrollable content after the last track.
            Spacer(Modifier.height(dimens.spacing48), composer, 0)

            // This closes the inner scrolling column, and the next call closes the outer column,
            // matching the two startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        }
    }
}
