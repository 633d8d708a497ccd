/*
 * OkHttp interceptor that records the request headers and then the response headers of each call
 * passing through it into two public multimaps on one shared instance, with each call overwriting
 * the last.
 */
package tracing;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import sdk.version.DevLogger;

public final class HeaderCapturingInterceptor implements Interceptor {
    public static final HeaderCapturingInterceptor instance;
    public Map<String, List<String>> responseHeaders;
    public Map<String, List<String>> requestHeaders;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Request headers are stored before proceed, so if proceed throws, requestHeaders holds
        // this call's values while responseHeaders keeps the previous call's.
        this.requestHeaders = request.c.toMultimap();
        Response proceed = chain.proceed(request);
        this.responseHeaders = proceed.f.toMultimap();
        DevLogger.devLog("dtxEventGeneration", "okhttp headers tracked");
        return proceed;
    }

    static {
        HeaderCapturingInterceptor headerCapturingInterceptor = new HeaderCapturingInterceptor();
        headerCapturingInterceptor.responseHeaders = null;
        headerCapturingInterceptor.requestHeaders = null;
        instance = headerCapturingInterceptor;
    }
}
