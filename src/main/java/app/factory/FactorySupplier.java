/*
 * Implements the Producer interface as a zero-argument supplier whose behaviour is fixed by an
 * integer chosen at construction. Each call to invoke runs one switch on that integer and hands
 * back whatever the matching static factory or constructor yields. No state is shared between
 * calls, so every call builds or fetches its value again. The same supplier can be invoked any
 * number of times.
 */
package app.factory;

import com.braze.requests.f_2;
import com.braze.requests.g_2;
import com.braze.requests.i_2;
import com.braze.requests.j_2;
import com.braze.requests.k_2;
import com.braze.requests.q_2;
import com.braze.requests.r_2;
import com.braze.requests.v_2;
import com.braze.requests.w_2;
import com.braze.requests.x_2;

import app.theme.ThemeColors;

import functions.Producer;

import io.ktor.utils.io.ByteChannel;

import java.util.LinkedHashMap;

// Creates a new value of the kind chosen by classId.
public final class FactorySupplier implements Producer {
    /**
     * Selects the branch in invoke; it is final, so a given supplier always takes the same branch.
     */
    public final int classId;

    public FactorySupplier(int classId) {
        this.classId = classId;
    }

    @Override // functions.Producer
    public final Object invoke() {
        // Ids 0 through 28 each have their own case; anything else, including negative numbers or
        // 29 and above, falls to the default branch.
        switch (this.classId) {
            case 0:
                return com.braze.requests.b.j();
            case 1:
                return com.braze.requests.b.k();
            case 2:
                return com.braze.requests.d_2.b();
            case 3:
                return com.braze.requests.d_2.d();
            case 4:
                return com.braze.requests.e_2.l();
            case 5:
                return f_2.m();
            case 6:
                return f_2.l();
            case 7:
                return g_2.l();
            case 8:
                return i_2.n();
            case 9:
                return i_2.l();
            case 10:
                return i_2.m();
            case 11:
                return j_2.d();
            case 12:
                return k_2.l();
            case 13:
                return q_2.d();
            case 14:
                return r_2.l();
            case 15:
                return r_2.m();
            case 16:
                return v_2.l();
            case 17:
                return w_2.d();
            case 18:
                return x_2.l();
            case 19:
                // A fresh ktor ByteChannel is built on each call, so two invocations never share a
                // channel.
                return new ByteChannel(false, 1, null);
            case 20:
                // A new, empty map is returned each time; LinkedHashMap keeps keys in insertion
                // order.
                return new LinkedHashMap<>();
            case 21:
                return ThemeColors.lightColors();
            case 22:
                return com.braze.requests.framework.d_2.a();
            case 23:
                return com.braze.requests.framework.d_2.b();
            case 24:
                return com.braze.requests.framework.d_2.c();
            case 25:
                return com.braze.requests.framework.g_2.b();
            case 26:
                return com.braze.requests.framework.g_2.h();
            case 27:
                return com.braze.requests.framework.g_2.f();
            case 28:
                return com.braze.requests.framework.g_2.c();
            // Catch-all branch: for example, classId 29 or -1 both end up here.
            default:
                return com.braze.requests.framework.g_2.d();
        }
    }
}
