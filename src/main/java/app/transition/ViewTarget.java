/*
 * Defines an ImageTarget bound to a View that exposes its current drawable. The start, success and
 * error callbacks do nothing by default, so implementers override only the ones they need.
 */
package app.transition;

import android.graphics.drawable.Drawable;
import android.view.View;
import app.target.ImageTarget;

public interface ViewTarget extends ImageTarget {
    View getView ();
    Drawable getDrawable ();
    @Override default void onStart (Drawable placeholder) {
    }
    @Override default void onSuccess (Drawable result) {
    }
    @Override default void onError (Drawable error) {
    }
}
