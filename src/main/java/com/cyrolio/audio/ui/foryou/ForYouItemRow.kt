/*
 * Emits a Row layout node by hand and fills it with a tooltip-wrapped library button followed by a
 * settings icon button, both tinted with the colour given as p1. invoke follows the usual Compose
 * shape. It works out dirty flags from p4 and skips when nothing changed. Otherwise it creates or
 * reuses the node, sets its measure policy, locals, key hash and modifier, emits the children and
 * closes the node. onTooltipClick drives the tooltip, onItemSelected and onItemDismissed drive the
 * anchor button, and onClick drives the settings button.
 */
package com.cyrolio.audio.ui.foryou

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import com.cyrolio.design.modifier.rememberSafeClickable
import app.theme.AppTheme as Dimens

/**
 * Row holding the tooltip-anchored library button and the settings button.
 */
class ForYouItemRow(
    val tooltipState: TooltipState,
    val onClick: Function0<Unit>,
    val onTooltipClick: Function0<Unit>,
    val onItemSelected: Function1<Any?, Unit>,
    val onItemDismissed: Function0<Unit>,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val contentColor = p1 as Color
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // The low two bits describe p1. When they are 0, the colour's packed value is compared and
        // 4 (changed) or 2 (same) is recorded.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(contentColor.value.toLong())) 4 else 2)
        }
        // The 0x83 mask keeps bits 0, 1 and 7, and 130 means 128 + 2: p1 is unchanged and bit 7 is
        // set, so the group can be skipped if the composer allows it.
        if ((dirty and 0x83) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row layout node, emitted inline
            val modifier = Modifier
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // Emitting a node needs an Applier; if there is none, invalidApplier is called before
            // the node starts.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition the node is created; on later passes the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so an unchanged hash is not applied again.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)

            val positionProvider = rememberMyLibraryTooltipPositionProvider(composer, 0)
            val tooltip = rememberComposableLambda(
                -1314150518, true,
                ForYouLambda(onTooltipClick, 0), composer, 54
            )
            val anchor = rememberComposableLambda(
                2056685040, true,
                MyLibraryButtonContent(onItemSelected, onItemDismissed, contentColor), composer, 54
            )
            // tooltipState controls when the tooltip shows, and the anchor lambda draws the
            // library button it is attached to.
            TooltipBox(positionProvider, tooltip, tooltipState, null, false, false, anchor, composer, 1769520, 24)

            val taggedModifier = modifier.testTag("settings_button")
            val sizedModifier = taggedModifier.size(Dimens.sizes.iconButton)
            IconButton(
                rememberSafeClickable(0L, null, onClick, composer, 0, 3),
                sizedModifier,
                false,
                null,
                null,
                rememberComposableLambda(-1199621454, true, SettingsIconContent(contentColor), composer, 54),
                composer,
                196608,
                28
            )
            // This closes the node opened by startReusableNode, after both children have been
            // emitted.
            composer.endNode()
        }
    }
}
