/*
 * A single supplier class whose invoke result depends on the id fixed at construction. Each id
 * from 0 to 16 calls its own static accessor from the imported Braze classes, and any other id
 * falls back to UriAction.b(). One instance therefore acts as one parameterless factory.
 */
package app.braze4;

import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.configuration.RuntimeAppConfigurationProvider;
import com.braze.configuration.e_2;
import com.braze.coroutine.BrazeCoroutineScope;
import com.braze.coroutine.f_2;
import com.braze.triggers.utils.c_2;
import com.braze.ui.actions.NewsfeedAction;
import com.braze.ui.actions.UriAction;

public final class BrazeInstanceSupplier implements ut.a_2 {
    /**
     * Set once in the constructor and never changed, so an instance always calls the same
     * accessor.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ BrazeInstanceSupplier(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            // Example: an instance built with 4 returns CachedConfigurationProvider.a().
            case 0:
                return BrazeConfigurationProvider.l();
            case 1:
                return BrazeConfigurationProvider.s();
            case 2:
                return BrazeConfigurationProvider.u();
            case 3:
                return BrazeConfigurationProvider.p();
            case 4:
                return CachedConfigurationProvider.a();
            case 5:
                return CachedConfigurationProvider.e();
            case 6:
                return RuntimeAppConfigurationProvider.b();
            case 7:
                return e_2.b();
            case 8:
                return c_2.c();
            case 9:
                return c_2.a();
            case 10:
                return c_2.b();
            case 11:
                return BrazeCoroutineScope.a();
            case 12:
                return f_2.b();
            case 13:
                return NewsfeedAction.a();
            case 14:
                return UriAction.h();
            case 15:
                return UriAction.l();
            case 16:
                return UriAction.m();
            // Reached for 17 and above and for any negative id, e.g. new
            // BrazeInstanceSupplier(-1).invoke() returns UriAction.b().
            default:
                return UriAction.b();
        }
    }
}
