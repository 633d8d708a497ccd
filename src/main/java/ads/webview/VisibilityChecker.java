/*
 * Runnable that, while the tracker reports valid listeners, asks each still-reachable
 * VisibilityItem to check its visibility and re-posts itself on the tracker's handler every 500
 * ms; tracker.running records whether the loop is still scheduled.
 */
package ads.webview;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import visibility.VisibilityItem;

public final class VisibilityChecker
        implements Runnable {
    public final VisibilityTracker tracker;

    public VisibilityChecker(VisibilityTracker visibilityTracker) {
        this.tracker = visibilityTracker;
    }

    @Override
    public final void run() {
        if (this.tracker.hasValidListeners$obleno_core_release()) {
            Iterator<WeakReference<VisibilityItem>> iterator = this.tracker.listeners.iterator();
            while (iterator.hasNext()) {
                VisibilityItem visibilityItem = iterator.next().get();
                // A cleared weak reference returns null; such entries are skipped here, not
                // removed from the list.
                if (visibilityItem != null) {
                    visibilityItem.checkVisibility();
                }
            }
            this.tracker.handler.postDelayed(this, 500L);
            this.tracker.running.set(true);
        } else {
            // No valid listeners: nothing is re-posted, so the loop ends and running reflects
            // that.
            this.tracker.running.set(false);
        }
    }
}
