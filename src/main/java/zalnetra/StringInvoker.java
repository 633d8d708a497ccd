/*
 * Implements a Function0 that passes the captured string to one of ten static calls, chosen by
 * index, and returns whatever that call gives back.
 */
package zalnetra;

import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class StringInvoker implements Function0 {
    public final int index;
    public final String value;

    public StringInvoker(String str, int i) {
        this.index = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 goes to the managers-package g_2, 1 to BrazeConfigurationProvider, 2 and 3 to
        // e_2, 4 to 6 to the utils-package c_2, and 7 and 8 to UriAction. Any other value,
        // negatives included, calls UriAction.f.
        switch (this.index) {
            case 0:
                return com.braze.triggers.managers.g_2.c(this.value);
            case 1:
                return BrazeConfigurationProvider.r(this.value);
            case 2:
                return com.braze.configuration.e_2.a(this.value);
            case 3:
                return com.braze.configuration.e_2.c(this.value);
            case 4:
                return com.braze.triggers.utils.c_2.a(this.value);
            case 5:
                return com.braze.triggers.utils.c_2.b(this.value);
            case 6:
                return com.braze.triggers.utils.c_2.c(this.value);
            case 7:
                return UriAction.a(this.value);
            case 8:
                return UriAction.j(this.value);
            default:
                return UriAction.f(this.value);
        }
    }
}
