/*
 * Returns one of two float values inside a Compose composition, taking the wide one only when the
 * current Android configuration counts as a wide screen.
 */
package adaptive;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class WideScreenKt {
    public static final float orWideScreen(float value, float wideValue, Composer composer, int changed) {
        composer.startReplaceGroup(1086797940);
        // Reading LocalConfiguration through the composer ties this result to configuration
        // changes, so rotating or resizing picks again, e.g. 16f becomes 24f once the screen
        // counts as wide.
        if (ScreenSizeKt.isWideScreen((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()))) {
            value = wideValue;
        }
        composer.endReplaceGroup();
        return value;
    }
}
