/*
 * Builds the Retrofit client for the web API service, taking the host and a timeout in seconds
 * from preferences. The base URL is the stored host with an https prefix. The OkHttp client binds
 * that same host to a fixed set of SHA-256 certificate pins, so a connection to it fails unless
 * the server's certificate chain matches one of them. getInstance builds the client on its first
 * call and returns that object on every later call, so preference changes made afterwards never
 * reach it.
 */
package app.api;

import com.norrilor.serendipity.internal.servicelayer.retrofit.webapi.WebAPIService;

import app.common.DebugCounters;
import app.preferences.PreferencesStore;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClient {

    /**
     * A connection to the configured host passes pinning if any one of these hashes matches a
     * certificate in its chain. These pins are bound only to the host read from preferences.
     */
    public static final String[] certificatePins =
    {
        "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
        "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
        "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
        "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
        "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=",
    };

    public final WebAPIService webApi;

    public static ApiClient instance = null;

    public ApiClient(PreferencesStore preferences) {

        // API host
        String web_base_url = preferences.prefs.getString("CLIENT_API", "service-host.example");
        String baseUrl = "https://" + web_base_url;

        final int NUMBER_THREADS = 6;

        int debugLevel = DebugCounters.level;

        // Only callbacks of asynchronous calls run on this six-thread pool. The synchronous
        // execute() calls in the fetchers run on the thread that makes the call.
        Retrofit.Builder builder =
            new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(Executors.newFixedThreadPool(NUMBER_THREADS))
                .baseUrl(baseUrl);

        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();

        // Connect, read and write timeouts all read the same NETWORK_TIMEOUT key, with a default
        // of 45. Storing 30 under that key sets all three timeouts to 30 seconds.
        int connectTimeoutValue = preferences.prefs.getInt("NETWORK_TIMEOUT", 45);
        httpBuilder.connectTimeout(connectTimeoutValue, TimeUnit.SECONDS);
        
        int readTimeoutValue = preferences.prefs.getInt("NETWORK_TIMEOUT", 45);
        httpBuilder.readTimeout(readTimeoutValue, TimeUnit.SECONDS);
        
        int writeTimeoutValue = preferences.prefs.getInt("NETWORK_TIMEOUT", 45);
        httpBuilder.writeTimeout(writeTimeoutValue, TimeUnit.SECONDS);

        //Set Certificate pins
        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        // The pin pattern is the raw stored host, so it must be a bare hostname with no scheme or
        // path for the pins to match.
        certificatePinnerBuilder.add(web_base_url, certificatePins);
        CertificatePinner certificatePinner = certificatePinnerBuilder.build();

        httpBuilder.certificatePinner(certificatePinner);


        builder.client(new OkHttpClient(httpBuilder));
        Retrofit retrofit = builder.build();
        webApi = retrofit.create(WebAPIService.class);
    }

    /**
     * Lazily creates the shared instance. The preferences argument only matters on the first call;
     * later calls return the existing client and ignore it.
     */
    public static ApiClient getInstance(PreferencesStore preferences) {
        if(instance == null) {
            instance = new ApiClient(preferences);
        }
        return instance;
    }
}
