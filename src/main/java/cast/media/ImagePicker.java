package cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

import wrapper.RemoteObject;

/** Binder interface for picking the image to display for media metadata. */
public interface ImagePicker extends IInterface {

    /** Picks the {@link WebImage} to display for the given metadata. */
    WebImage pickImage(MediaMetadata metadata, int i) throws RemoteException;

    /** Picks the {@link WebImage} to display for the given metadata using the given {@link ImageHints}. */
    WebImage pickImageForHints(MediaMetadata metadata, ImageHints imageHints) throws RemoteException;

    /**
     * Served as transaction code 2 by ImagePickerStub; ImagePickerAdapter returns its delegate
     * wrapped in a new RemoteObjectWrapper.
     */
    RemoteObject getPickerBinder() throws RemoteException;
}
