/*
 * Holds the Uri taken from a WebImage's b_3 field, or null when no image is given. The bitmap
 * starts null and can be set later.
 */
package cast.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.common.images.WebImage;

public final class ImageUriHolder {
    public final Uri uri;
    public Bitmap bitmap;

    public ImageUriHolder(WebImage webImage, int mode) {
        switch (mode) {
            case 1:
                uri = webImage == null ? null : webImage.b_3;
                break;
            default:
                uri = webImage == null ? null : webImage.b_3;
                break;
        }
    }
}
