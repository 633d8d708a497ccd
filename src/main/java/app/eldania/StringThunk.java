/*
 * Captures one string and defers a static call that takes it, with one of thirty targets chosen by
 * a fixed index. The targets cover action parsing, gender lookup, in-app message HTML, web-view
 * clients, JavaScript interfaces and message preparation. Two branches call through a companion
 * reference cast from null. Each invoke repeats the call, and the string is passed unchanged to
 * whichever method is chosen.
 */
package app.eldania;

import com.braze.enums.Gender;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.inappmessage.views.InAppMessageBaseView;

import kotlin.jvm.functions.Function0;

public final class StringThunk implements Function0 {

    public final int index;
    public final String text;

    public StringThunk(String text, int index) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // The numbering is positional, so reordering cases changes behavior for every caller that
        // builds this with a given index.
        switch (this.index) {
            case 0:
                return BrazeActionParser.h(this.text);
            case 1:
                return BrazeActionParser.d(this.text);
            case 2:
                // Static call through the companion type; the null receiver is never used.
                return ((Gender.Companion) null).a(this.text);
            case 3:
                return InAppMessageHtmlBase.o(this.text);
            case 4:
                return com.braze.models.inappmessage.b.a(this.text);
            case 5:
                return BrazeWebViewActivity$createWebViewClient$1.a(this.text);
            case 6:
                return BrazeWebViewClient.e(this.text);
            // Indices 7 to 9 go to JavascriptInterfaceBase and 10 to 19 to
            // UserJavascriptInterfaceBase, each index to a different method.
            case 7:
                return JavascriptInterfaceBase.b(this.text);
            case 8:
                return JavascriptInterfaceBase.c(this.text);
            case 9:
                return JavascriptInterfaceBase.a(this.text);
            case 10:
                return UserJavascriptInterfaceBase.o(this.text);
            case 11:
                return UserJavascriptInterfaceBase.p(this.text);
            case 12:
                return UserJavascriptInterfaceBase.t(this.text);
            case 13:
                return UserJavascriptInterfaceBase.e(this.text);
            case 14:
                return UserJavascriptInterfaceBase.g(this.text);
            case 15:
                return UserJavascriptInterfaceBase.E(this.text);
            case 16:
                return UserJavascriptInterfaceBase.y(this.text);
            case 17:
                return UserJavascriptInterfaceBase.a(this.text);
            case 18:
                return UserJavascriptInterfaceBase.H(this.text);
            case 19:
                return UserJavascriptInterfaceBase.A(this.text);
            // Indices 21 to 23 go to the web-view client listener and 24 to 28 to the background
            // preparer.
            case 20:
                return BrazeInAppMessageManager.p(this.text);
            case 21:
                return DefaultInAppMessageWebViewClientListener.d(this.text);
            case 22:
                return DefaultInAppMessageWebViewClientListener.j(this.text);
            case 23:
                return DefaultInAppMessageWebViewClientListener.b(this.text);
            case 24:
                return BackgroundInAppMessagePreparer.d(this.text);
            case 25:
                return BackgroundInAppMessagePreparer.r(this.text);
            case 26:
                return BackgroundInAppMessagePreparer.i(this.text);
            case 27:
                return BackgroundInAppMessagePreparer.p(this.text);
            case 28:
                return BackgroundInAppMessagePreparer.l(this.text);
            // Index 29 and every other unlisted index, including negatives, reach this branch.
            default:
                // Static call through the companion type; the null receiver is never used.
                return ((InAppMessageBaseView.Companion) null).a(this.text);
        }
    }
}
