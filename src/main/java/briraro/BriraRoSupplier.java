/*
 * Defers a call on a stored double. When invoked as a Kotlin Function0, kind 0 passes value to
 * BannerJavascriptInterface.g, any other kind passes it to d, and that call's result is returned.
 */
package briraro;

import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import kotlin.jvm.functions.Function0;

public final class BriraRoSupplier implements Function0 {
    // selects which call this supplier forwards to
    public final int kind;
    public final double value;

    public BriraRoSupplier(double value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BannerJavascriptInterface.g(value);
            default:
                return BannerJavascriptInterface.d(value);
        }
    }
}
