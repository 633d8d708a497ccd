/*
 * Clears the error held by the controller's DialogHolder and resets that holder, then dismisses
 * the given dialog if it is still showing.
 */
package app.connection;

import android.app.AlertDialog;
import android.app.Dialog;

public final class DismissDialogTask extends TaskAction {
    public final io.reactivex.internal.schedulers.c0_2 controller;
    public final AlertDialog dialog;

    public DismissDialogTask(io.reactivex.internal.schedulers.c0_2 controller, AlertDialog dialog) {
        super(0);
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        DialogHolder holder = (DialogHolder) controller.c;
        holder.errorState.set(null);
        holder.resetState();
        Dialog d = dialog;

        // Skips dismiss when the dialog has already been closed.
        if (d.isShowing()) {
            d.dismiss();
        }
    }
}
