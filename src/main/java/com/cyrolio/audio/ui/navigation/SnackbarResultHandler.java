/*
 * Callback that receives a possibly null Snackbar and stores it on the controller through
 * NavGraphKt. If the snackbar is non-null, it passes the For You route to the snackbar callback.
 * The done action runs last in every case.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.navigation.NavHostController;

import com.cyrolio.design.component.Snackbar;

public final class SnackbarResultHandler implements ut.l_2 {
    /**
     * Both branches run the same steps; any value other than 0 takes the default branch.
     */
    public final int variant;
    public final NavHostController navHostController;
    public final ut.a_2 onDone;
    public final ut.l_2 onSnackbar;

    public SnackbarResultHandler(int i, NavHostController navHostController, ut.a_2 onDone, ut.l_2 onSnackbar) {
        this.variant = i;
        this.navHostController = navHostController;
        this.onDone = onDone;
        this.onSnackbar = onSnackbar;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Snackbar snackbar = (Snackbar) obj;
        switch (variant) {
            case 0:
                NavGraphKt.access$setSnackbar(this.navHostController, snackbar);
                // A null snackbar is still passed to the setter; only the route callback is
                // skipped.
                if (snackbar != null) {
                    String str = ForYouTab.INSTANCE.route;
                    this.onSnackbar.invoke(str);
                }
                this.onDone.invoke();
                return ft.z_2.INSTANCE;
            default:
                NavGraphKt.access$setSnackbar(this.navHostController, snackbar);
                if (snackbar != null) {
                    String str2 = ForYouTab.INSTANCE.route;
                    this.onSnackbar.invoke(str2);
                }
                this.onDone.invoke();
                return ft.z_2.INSTANCE;
        }
    }
}
