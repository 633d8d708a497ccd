/*
 * A composable lambda body that previews the on-air episode track with sample title and artist
 * text. It emits nothing when skipping is allowed.
 */
package app.ui.foryou;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ForYouOnAirTrackPreview implements Function2 {
    public static final ForYouOnAirTrackPreview INSTANCE = new ForYouOnAirTrackPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ForYouOnAirComposablesKtKt.ForYouOnAirEpisodeTrack("", "History", "Joel Corry, Becky Hill", null, composer, 438, 8);
        }
        return Unit.INSTANCE;
    }
}
