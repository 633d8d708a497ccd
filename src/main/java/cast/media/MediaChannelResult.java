package cast.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import json.JsonDocument;

/**
 * Result from a Cast media command.
 */
public interface MediaChannelResult extends Result {

    /** Gets the custom data associated with this result. */
    JsonDocument getCustomData();

    /** Gets the media error associated with the result. */
    MediaError getMediaError();

    /**
     * Redeclared from Result so the command status is reachable on this type.
     */
    @Override
    Status getStatus();
}
