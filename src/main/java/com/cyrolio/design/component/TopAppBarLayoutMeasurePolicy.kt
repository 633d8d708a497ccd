package com.cyrolio.design.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import app.errors.DialogSpec

/**
 * Custom layout measure policy for dialog with a top app bar.
 *
 * its measure will do following things:
 * - measure top app bar & content.
 * - place the top app bar & content.
 *
 * @param topAppBar top app bar component.
 * @param stateHolder dialog state holder.
 * @param onBack on back press action.
 * @param content dialog content.
 * @param onNavigate on navigation action.
 */
internal class TopAppBarLayoutMeasurePolicy(
    private val density: Density,
    private val topAppBar: @Composable () -> Unit,
    private val stateHolder: DialogSpec,
    private val onBack: () -> Unit,
    private val content: @Composable (BackBehaviorTracker) -> Unit,
    private val onNavigate: () -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    /**
     * Defines the measurement and placement strategy for layout nodes.
     */
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // measure top app bar content.
        val topBarPlaceable =
            scope
                .subcompose(
                    slotId = ContentWithTopAppBarLayers.TopAppBar,
                ) { topAppBar() }
                .first()
                .measure(constraints = constraints)
        // Content is measured after the top bar because its top spacer needs this height in Dp.
        // Content is placed at the origin and offset by the spacer rather than by placement. The
        // top bar is placed after it, so it draws on top.
        val topBarHeight = with(density) { topBarPlaceable.measuredHeight.toDp() }

        // measure actual content.
        val contentPlaceable =
            scope
                .subcompose(
                    slotId = ContentWithTopAppBarLayers.Content,
                ) {
                    // Only the first measurable of each slot is measured. Both slots get the full
                    // incoming constraints.
                    StatusBarErrorContent(
                        stateHolder = stateHolder,
                        topSpacer = topBarHeight,
                        onBack = onBack,
                        content = content,
                        onNavigate = onNavigate,
                    )
                }
                .first()
                .measure(constraints = constraints)

        // actual placement of layout nodes.
        return scope.layout(width = constraints.maxWidth, height = constraints.maxHeight) {
            // place content.
            contentPlaceable.place(x = 0, y = 0)
            // place top app bar.
            topBarPlaceable.place(x = 0, y = 0)
        }
    }
}
