/*
 * Implements a no-argument callback whose result depends only on the id set in the constructor.
 * Each invoke forwards to exactly one static Braze method and returns its value unchanged.
 */
package app.braze;

import com.braze.storage.q_2;
import com.braze.storage.r_2;
import com.braze.storage.s_2;
import com.braze.storage.v_2;
import com.braze.storage.y_2;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.IntentUtils;

// Returns the Braze value selected by id.
public final class BrazeUtilsProvider implements ut.a_2 {
    /**
     * Ids 0 through 28 each map to their own call, and every other value, including negatives,
     * falls through to the default branch.
     */
    public final int id;

    public BrazeUtilsProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        // Apart from id, no state is read here, so repeated calls on one instance always reach the
        // same method.
        switch (i) {
            case 0:
                return q_2.b();
            case 1:
                return q_2.c();
            case 2:
                return q_2.d();
            case 3:
                return r_2.f();
            case 4:
                return r_2.d();
            case 5:
                return r_2.h();
            case 6:
                return r_2.i();
            case 7:
                return r_2.j();
            case 8:
                return s_2.e();
            case 9:
                return s_2.b();
            case 10:
                return s_2.d();
            case 11:
                return s_2.a();
            case 12:
                return v_2.a();
            case 13:
                return v_2.b();
            case 14:
                return v_2.d();
            case 15:
                return y_2.b();
            case 16:
                return BrazeFileUtils.a();
            case 17:
                return BrazeFileUtils.c();
            case 18:
                return BrazeFileUtils.e();
            case 19:
                return BrazeFileUtils.g();
            case 20:
                return BrazeImageUtils.e();
            case 21:
                return BrazeImageUtils.w();
            case 22:
                return BrazeImageUtils.o();
            case 23:
                return BrazeImageUtils.a();
            case 24:
                return BrazeImageUtils.n();
            case 25:
                return BrazeImageUtils.u();
            case 26:
                return BrazeLogger.d();
            case 27:
                return DateTimeUtils.c();
            case 28:
                return DateTimeUtils.a();
            // Any id outside 0 to 28 lands here, so both 29 and -1 return IntentUtils.a().
            default:
                return IntentUtils.a();
        }
    }
}
