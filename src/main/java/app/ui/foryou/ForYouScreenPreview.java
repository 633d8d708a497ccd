/*
 * Re-invokes one of three preview composables when a restart scope calls it, chosen by which. A
 * value of 0 selects the loading view, 1 selects the on-air episode preview, and any other value
 * selects the outage screen. Each call reuses the changed flags stored at construction, not the
 * ones passed to invoke.
 */
package app.ui.foryou;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.resetscreen.OutageScreenKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ForYouScreenPreview implements Function2 {
    public final int which;
    public final int changed;

    /**
     * The argument order is changed first and which second, the reverse of the field assignments.
     */
    public ForYouScreenPreview(int changed, int which) {
        this.which = which;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        // Selects which composable is recomposed with the forced changed flags
        switch (this.which) {
            case 0:
                // changed | 1 sets the lowest bit before conversion. For example, 0 becomes 1 and
                // 6 becomes 7.
                ForYouEpisodeLoadingKtKt.ForYouEpisodeLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ForYouOnAirComposablesKtKt.PreviewForYouOnAirEpisode(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                OutageScreenKt.PlatformOutageScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
