/*
 * Adapts a MediaImagePicker to the binder-side ImagePicker stub. Both picking calls end in the
 * delegate's onPickImage, and the picker binder wraps that same delegate.
 */
package cast.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;

public final class ImagePickerAdapter extends ImagePickerStub {
    public final MediaImagePicker delegate;

    public ImagePickerAdapter(MediaImagePicker delegate) {
        this.delegate = delegate;
    }

    @Override
    public final WebImage pickImage(MediaMetadata metadata, int i) {
        return this.delegate.onPickImage(metadata, i);
    }

    @Override
    public final WebImage pickImageForHints(MediaMetadata metadata, ImageHints imageHints) {
        MediaImagePicker picker = this.delegate;
        // This throws NullPointerException when the delegate is null, before the hints are read.
        picker.getClass();
        return picker.onPickImage(metadata, imageHints.a);
    }

    @Override
    public final RemoteObject getPickerBinder() {
        // Each call makes a new wrapper around the same delegate.
        return new RemoteObjectWrapper(this.delegate);
    }

}
