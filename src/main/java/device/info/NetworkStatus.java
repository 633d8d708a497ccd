/*
 * Reports the current connection type and whether a network is connected.
 */
package device.info;

import com.dynatrace.agent.common.connectivity.NetworkType;

public interface NetworkStatus {
    NetworkType getNetworkType();

    boolean isNetworkConnected();
}
