/*
 * Implements a no-argument Function0 that runs one of thirty static calls, chosen by the index
 * fixed at construction, and returns that call's result. A single class can then serve as many
 * distinct suppliers. Each invoke makes the call again and caches nothing.
 */
package fenlanix;

import com.braze.communication.dust.g_2;
import com.braze.communication.dust.h_2;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.triggers.managers.c_2;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class DispatchingInvoker implements Function0 {
    /**
     * Values 0 to 28 select specific calls, and any other value, including negatives, falls to the
     * default.
     */
    public final int index;

    public DispatchingInvoker(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, index 7 returns c_2.a() and index 100 returns
        // BrazeConfigurationProvider.i(). The index is never checked, so a mistyped index quietly
        // runs the default call.
        switch (this.index) {
            case 0:
                return g_2.a();
            case 1:
                return g_2.d();
            case 2:
                return g_2.b();
            case 3:
                return g_2.c();
            case 4:
                return g_2.e();
            case 5:
                return h_2.a();
            case 6:
                return com.braze.triggers.managers.a_2.a();
            case 7:
                return c_2.a();
            case 8:
                return f_2.c();
            case 9:
                return f_2.d();
            case 10:
                return f_2.j();
            case 11:
                // Indices 8 to 14 all call methods on the managers-package f_2. Indices 16 to 19
                // use BrazeConfig.Builder, and 20 onward use BrazeConfigurationProvider.
                return f_2.h();
            case 12:
                return f_2.b();
            case 13:
                return f_2.g();
            case 14:
                return f_2.f();
            case 15:
                return com.braze.triggers.managers.g_2.b();
            case 16:
                return BrazeConfig.Builder.a();
            case 17:
                return BrazeConfig.Builder.c();
            case 18:
                return BrazeConfig.Builder.d();
            case 19:
                return BrazeConfig.Builder.e();
            case 20:
                return BrazeConfigurationProvider.h();
            case 21:
                return BrazeConfigurationProvider.j();
            case 22:
                return BrazeConfigurationProvider.g();
            case 23:
                return BrazeConfigurationProvider.q();
            case 24:
                return BrazeConfigurationProvider.n();
            case 25:
                return BrazeConfigurationProvider.m();
            case 26:
                return BrazeConfigurationProvider.t();
            case 27:
                return BrazeConfigurationProvider.o();
            case 28:
                return BrazeConfigurationProvider.k();
            default:
                return BrazeConfigurationProvider.i();
        }
    }
}
