/*
 * Converts a Result into its capability collection by casting it to CapabilitiesResult and calling
 * getAllCapabilities; INSTANCE is one shared converter with no state.
 */
package wearable2;

import com.google.android.gms.common.api.Result;

import service.client.ResultConverter;
import wearable.CapabilitiesResult;

public final class CapabilitiesConverter implements ResultConverter {
    public static final CapabilitiesConverter INSTANCE = new CapabilitiesConverter();

    @Override
    public final Object convert(Result result) {
        return ((CapabilitiesResult) result).getAllCapabilities();
    }
}
