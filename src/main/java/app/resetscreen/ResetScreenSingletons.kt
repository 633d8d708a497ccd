package app.resetscreen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * The composable lambdas of the reset and outage screens, held once (as the compiler's
 * ComposableSingletons would). The screens have no top-bar content of their own.
 */
internal object ResetScreenSingletons {
    /** Fits ContentWithTopAppBar's content slot; the surface gets the bar's top padding. */
    val contentLambda: @Composable (PaddingValues) -> Unit = { padding -> resetScreenContent(padding.calculateTopPadding()) }

    val topBarContent: @Composable () -> Unit = {}

    /** The surface is empty: the reset dialog carries the message. */
    val surfaceContent: @Composable () -> Unit = {}
}

internal val OutageTopAppBar: @Composable () -> Unit = ResetScreenSingletons.topBarContent
