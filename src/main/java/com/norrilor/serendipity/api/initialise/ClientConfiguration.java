/*
 * Holds the credentials and API address passed to Serendipity.with, which accepts a configuration
 * only when client id, secret and API are all non-empty. The three credentials are fixed at
 * construction; signature alone starts null and can be set later.
 */
package com.norrilor.serendipity.api.initialise;

import fp.b;

/**
 * Data holder class for Serendipity Initialisation,
 * contains the clientId clientSecret.
 */
public class ClientConfiguration {

    @b("clientId")
    private final String clientId;

    @b("clientSecret")
    private final String clientSecret;

    @b("clientApi")
    private final String clientApi;

    @b("signature")
    private String signature;

    /**
     * Sets clientApi to an empty string, so a configuration built this way fails the non-empty
     * check in Serendipity.with and no setup happens.
     */
    @Deprecated
    public ClientConfiguration(String client_id, String client_secret) {
        clientId = client_id;
        clientSecret = client_secret;
        clientApi = "";
    }

    public ClientConfiguration(String clientId, String clientSecret, String clientApi) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clientApi = clientApi;
    }

    public String getClientApi() {
        return clientApi;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
