/*
 * Mutable holder pairing a JSON document with a media error; both fields start null under either
 * constructor.
 */
package cast.remote;

import com.google.android.gms.cast.MediaError;

import json.JsonDocument;

public final class MediaStatusHolder {
    public JsonDocument callback;
    public MediaError error;

    public MediaStatusHolder() {
    }

    public MediaStatusHolder(int i) {
    }
}
