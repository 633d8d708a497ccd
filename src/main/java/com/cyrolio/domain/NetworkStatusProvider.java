package com.cyrolio.domain;

public interface NetworkStatusProvider {
    NetworkChecker$NetworkStatus getCurrentNetworkStatus();

    /**
     * This is a separate call from getCurrentNetworkStatus, so the two reads can observe different
     * moments.
     */
    boolean getHasConnection();

    kotlinx.coroutines.flow.j_2 getNetworkStatusFlow();
}
