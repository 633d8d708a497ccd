/*
 * An ImageTarget that also exposes its View and current Drawable. The three image callbacks do
 * nothing by default, so an implementer overrides only the ones it needs.
 */
package transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import coil3.Image;
import target.ImageTarget;

public interface TransitionTarget extends ImageTarget {
    Drawable getDrawable();

    View getView();

    @Override // target.ImageTarget
    default void onError(Image image) {
    }

    @Override // target.ImageTarget
    default void onStart(Image image) {
    }

    @Override // target.ImageTarget
    default void onSuccess(Image image) {
    }
}
