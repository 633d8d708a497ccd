/*
 * Packs one of three static calls and its arguments so the call can run later through invoke(),
 * which returns that call's result. The general constructor takes the two ints first, then the
 * selector, then the object. The Month constructor fixes the selector at 2. invoke casts value to
 * a different type for each selector, so a mismatched pair throws ClassCastException.
 */
package app.braze.deferred;

import android.graphics.BitmapFactory;

import com.braze.BrazeUser;
import com.braze.enums.Month;
import com.braze.requests.util.b;
import com.braze.support.BrazeImageUtils;

import functions.Invocable;

public final class DeferredBrazeCall implements Invocable {
    // Selects which call invoke() makes.
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;
    public final /* synthetic */ int first;
    public final /* synthetic */ int second;

    /**
     * arg2 becomes the selector, arg3 the object, and arg0 and arg1 become first and second.
     */
    public /* synthetic */ DeferredBrazeCall(int arg0, int arg1, int arg2, Object arg3) {
        this.kind = arg2;
        this.value = arg3;
        this.first = arg0;
        this.second = arg1;
    }

    public DeferredBrazeCall(int arg0, Month month, int arg2) {
        this.kind = 2;
        this.first = arg0;
        this.value = month;
        this.second = arg2;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0 or 1 takes the Month branch.
        switch (this.kind) {
            case 0:
                b target = (b) this.value;
                int i = this.first;
                int i2 = this.second;
                return b.a(target, i, i2);
            case 1:
                BitmapFactory.Options options = (BitmapFactory.Options) this.value;
                return BrazeImageUtils.r(options, this.first, this.second);
            default:
                Month month = (Month) this.value;
                int i3 = this.second;
                // The Month goes between the two ints, in the same order as the Month
                // constructor's parameters.
                return BrazeUser.z(this.first, month, i3);
        }
    }
}
