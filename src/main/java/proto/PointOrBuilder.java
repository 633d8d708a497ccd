/*
 * Declares read access to four double components, w, x, y and z, plus the default instance and an
 * initialization check.
 */
package proto;

import com.google.protobuf.v6_2;
import com.google.protobuf.w6_2;

public interface PointOrBuilder extends w6_2 {
    @Override
    v6_2 getDefaultInstanceForType();

    double getW();

    double getX();

    double getY();

    double getZ();

    @Override
    boolean isInitialized();
}
