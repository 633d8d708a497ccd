/*
 * Builds the API client by passing the context, looper, connection callbacks, failure listener and
 * client settings to a new ApiClientImpl. The options object is only cast and never used, and a
 * null one passes the cast.
 */
package wearable;

import android.content.Context;
import android.os.Looper;

import client.ClientSettings;

import wearable2.ApiClientImpl;

public final class WearableClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.f_2 buildClient(Context context, Looper looper, ClientSettings clientSettings, Object rawOptions,
            com.google.android.gms.common.api.l_2 callbacks, com.google.android.gms.common.api.m_2 failedListener) {
        // fails fast when the options are of the wrong type
        WearableOptions options = (WearableOptions) rawOptions;
        return new ApiClientImpl(context, looper, callbacks, failedListener, clientSettings);
    }

    /**
     * The superclass receives 0 as its only constructor argument.
     */
    public WearableClientBuilder() {
        super(0);
    }
}
