/*
 * Resolves the ViewModelStoreOwner for composable code: a value provided through this object wins,
 * and otherwise the owner found on the view tree is used.
 */
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner
import viewtree.findViewTreeViewModelStoreOwner

public object LocalViewModelStoreOwner {
    /**
     * The default is null, so with no provider above, current falls through to the view-tree
     * lookup.
     */
    private val LocalViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> =
        compositionLocalOf { null }

    // Falls back to the owner attached to the view tree when none is provided.
    public val current: ViewModelStoreOwner?
        @Composable
        get() = LocalViewModelStoreOwner.current ?: findViewTreeViewModelStoreOwner()

    /**
     * This is the only way to set the private local, for use in a CompositionLocalProvider.
     */
    public infix fun provides(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> =
        LocalViewModelStoreOwner provides viewModelStoreOwner
}
