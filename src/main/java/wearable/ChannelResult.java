/*
 * Result type that pairs a Status with the Channel it carries.
 */
package wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Channel;

public interface ChannelResult extends com.google.android.gms.common.api.v_2 {
    Channel getChannel();

    @Override
    Status getStatus();
}
