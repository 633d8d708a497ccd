/*
 * Wraps newer Android text, input and back-navigation APIs in small static methods, so callers
 * reach each API through one call site. Each method only forwards its arguments, sometimes
 * reordered or with fixed extra values, and keeps no state. Callers must already be on a platform
 * level that has these classes.
 */
package app.compat;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.h0_2;

public abstract class CompatUtils {

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics measureBoring(CharSequence source, TextPaint paint,
            TextDirectionHeuristic dir) {
        // Passes true for fallback line spacing and null for the metrics, so the platform
        // allocates new metrics; the result is null when the text cannot use a boring layout.
        return BoringLayout.isBoring(source, paint, dir, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence source, TextPaint paint,
            int width, Layout.Alignment align,
            float spacingMult, float spacingAdd,
            BoringLayout.Metrics metric, boolean includePad,
            boolean useFallbackLineSpacing, TextUtils.TruncateAt where,
            int ellipsizedWidth) {
        // The argument order differs from this method's own parameters: useFallbackLineSpacing
        // moves after ellipsizedWidth to match the constructor.
        return new BoringLayout(source, paint, width, align,
                spacingMult, spacingAdd, metric, includePad, where, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        // Throws ClassCastException for any non-null object that is not an OnBackInvokedCallback;
        // null passes through unchanged.
        return (OnBackInvokedCallback) callback;
    }

    public static Object getKeyEvent(Bundle intentExtras) {
        // The typed lookup yields null when the extra is absent or is not a KeyEvent.
        return intentExtras.getParcelable(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
            h0_2 callback) {
        // PRIORITY_OVERLAY puts this callback ahead of callbacks registered at the default
        // priority; the parameter type must be an OnBackInvokedCallback for this call to compile.
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
