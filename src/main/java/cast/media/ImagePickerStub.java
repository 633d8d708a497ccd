/*
 * Receives ImagePicker transactions and dispatches them by code to the abstract picking methods.
 * Arguments are read from the request parcel, and the reply parcel gets a no-exception marker
 * followed by the result. ImagePickerAdapter is one subclass that supplies the picking methods,
 * and the descriptor string passed to the superclass names the interface.
 */
package cast.media;

import android.os.Parcel;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

import wrapper.RemoteObject;

/**
 * Binder stub that dispatches incoming {@link ImagePicker} calls.
 */
public abstract class ImagePickerStub extends com.google.android.gms.internal.cast.x_2 implements ImagePicker {
    public ImagePickerStub() {
        super("com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final boolean a(int code, Parcel parcel1, Parcel parcel2) {
        try {
            WebImage pickImageForHints;
            boolean z = false;
            switch (code) {
                case 1:
                    // Arguments are read in the order the caller wrote them: the metadata first,
                    // then the int.
                    MediaMetadata metadata = (MediaMetadata) com.google.android.gms.internal.cast.o0_2.zza(parcel1, MediaMetadata.CREATOR);
                    int readInt = parcel1.readInt();
                    com.google.android.gms.internal.cast.o0_2.zzb(parcel1);
                    pickImageForHints = this.pickImage(metadata, readInt);
                    // The no-exception marker must come before the result so the reader can check
                    // for an exception before reading the image.
                    parcel2.writeNoException();
                    com.google.android.gms.internal.cast.o0_2.zzd(parcel2, pickImageForHints);
                    z = true;
                    break;
                case 2:
                    RemoteObject pickerBinder = this.getPickerBinder();
                    parcel2.writeNoException();
                    com.google.android.gms.internal.cast.o0_2.zze(parcel2, pickerBinder);
                    z = true;
                    break;
                case 3:
                    parcel2.writeNoException();
                    // Code 3 takes no arguments and replies with this fixed int.
                    parcel2.writeInt(12451000);
                    z = true;
                    break;
                case 4:
                    MediaMetadata MediaMetadata2 = (MediaMetadata) com.google.android.gms.internal.cast.o0_2.zza(parcel1, MediaMetadata.CREATOR);
                    // Code 4 reads the metadata first and the hints second, each with its own
                    // CREATOR.
                    ImageHints imageHints = (ImageHints) com.google.android.gms.internal.cast.o0_2.zza(parcel1, ImageHints.CREATOR);
                    com.google.android.gms.internal.cast.o0_2.zzb(parcel1);
                    pickImageForHints = this.pickImageForHints(MediaMetadata2, imageHints);
                    parcel2.writeNoException();
                    com.google.android.gms.internal.cast.o0_2.zzd(parcel2, pickImageForHints);
                    z = true;
                    break;
            }
            return z;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method as itself rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the picker methods unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
