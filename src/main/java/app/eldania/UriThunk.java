/*
 * Captures one Uri and, on invoke, passes it to one of ten static methods chosen by index. The
 * targets are the action parser, the web-view client, the image loader, image utilities and
 * UriAction. The captured Uri is read on each call and nothing is cached.
 */
package app.eldania;

import android.net.Uri;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

public final class UriThunk implements Function0 {

    public final int index;
    public final Uri uri;

    public UriThunk(Uri uri, int index) {
        this.index = index;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        // The indices fall in groups: 0 to 2 parser, 3 and 4 web-view client, 5 image loader, 6 to
        // 8 image utilities.
        switch (this.index) {
            case 0:
                return BrazeActionParser.g(this.uri);
            case 1:
                return BrazeActionParser.f(this.uri);
            case 2:
                return BrazeActionParser.i(this.uri);
            case 3:
                return BrazeWebViewClient.g(this.uri);
            case 4:
                return BrazeWebViewClient.b(this.uri);
            case 5:
                return DefaultBrazeImageLoader.g(this.uri);
            case 6:
                return BrazeImageUtils.i(this.uri);
            case 7:
                return BrazeImageUtils.c(this.uri);
            case 8:
                return BrazeImageUtils.k(this.uri);
            // Index 9 and any unlisted index go to UriAction.
            default:
                return UriAction.i(this.uri);
        }
    }
}
