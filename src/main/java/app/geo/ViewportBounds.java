/*
 * Read-only protobuf message view of a viewport bounded by high and low LatLng points, each
 * possibly unset.
 */
package app.geo;

import com.google.protobuf.v6_2;
import com.google.protobuf.w6_2;
import com.google.type.LatLng;

public interface ViewportBounds extends w6_2 {
    @Override
    v6_2 getDefaultInstanceForType();

    LatLng getHigh();

    LatLng getLow();

    boolean hasHigh();

    boolean hasLow();

    @Override
    boolean isInitialized();
}
