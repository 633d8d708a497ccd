package app.imageloader.mappers;

import android.net.Uri;

import coil3.d0_2;
import coil3.f0_2;
import coil3.request.n_2;

/** Maps an Android Uri to Coil's own Uri type. */
public final class CoilUriMapper implements Mapper {

    /**
     * Both constructors build the same stateless mapper; the int argument is ignored.
     */
    public CoilUriMapper() {}

    public CoilUriMapper(int i) {}

    @Override
    public Object map(Object data, n_2 request) {
        // data must be an android.net.Uri, or this cast throws ClassCastException.
        return f0_2.toCoilUri((Uri) data);
    }

    public d0_2 map(Uri data, n_2 request) {
        return f0_2.toCoilUri(data);
    }
}
