/*
 * Builds the attribute set for an automatically recorded request event, labelled "auto" through
 * the RequestEvent constructor. Callers fill in the method, headers, exception and trace context
 * through setters. addAttributes then copies these, together with the inherited protocol, status
 * code and reason phrase, into the given JsonDocument. HTTP keys are written only when the
 * protocol is http or https, while exception and trace keys are written for any protocol.
 */
package telemetry;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import json.JsonDocument;

public class AutoRequestEvent extends RequestEvent {

    public String httpRequestMethod;
    /**
     * Null until set; a null map writes no header keys.
     */
    public Map<String, List<String>> httpResponseHeaders = null;
    public Map<String, List<String>> httpRequestHeaders = null;
    /**
     * When non-null, suppresses the status code and marks the request as failed, with exception
     * details added.
     */
    public Throwable exception;
    public TraceContext webRequestTraceContext = null;

    public AutoRequestEvent() {
        super("auto");
    }

    public final void setHttpRequestMethod(String methodName) {
        httpRequestMethod = methodName;
    }

    public final void setHttpResponseHeaders(Map<String, List<String>> headers) {
        this.httpResponseHeaders = headers;
    }

    public final void setHttpRequestHeaders(Map<String, List<String>> headers) {
        this.httpRequestHeaders = headers;
    }

    public final void setException(Throwable e) {
        this.exception = e;
    }

    public final void setWebRequestTraceContext(TraceContext traceContext) {
        this.webRequestTraceContext = traceContext;
    }

    @Override
    public final JsonDocument addAttributes(JsonDocument jsonDocument) {

        // network protocol name
        if ("http".equalsIgnoreCase(this.protocol) || "https".equalsIgnoreCase(this.protocol)) {
            // https is reported as http
            jsonDocument.put("network.protocol.name", "http");

            jsonDocument.put("http.request.method", httpRequestMethod);

            // A request that ended in an exception reports no status code even if statusCode holds
            // one, and a zero or negative code is never reported.
            if (statusCode > 0 && exception == null) {
                jsonDocument.put("http.response.status_code", Integer.valueOf(statusCode));
            }

            // success: 2xx
            // client error: 4xx
            // server error: 5xx
            if (statusCode >= 400 && statusCode <= 599) {
                // Example: 404 or 503 sets both flags here, while 200, 302 and 0 set neither.
                jsonDocument.put("characteristics.has_error", true);
                jsonDocument.put("characteristics.has_failed_request", true);
            }

            if (reasonPhrase != null && !reasonPhrase.isEmpty()) {
                jsonDocument.put("http.response.reason_phrase", reasonPhrase);
            }

            if (httpResponseHeaders != null) {
                for (Map.Entry<String, List<String>> headerEntry : httpResponseHeaders.entrySet()) {
                    String key = headerEntry.getKey();
                    if (key == null) {
                        continue; // skip entries without a header name
                    }
                    // The header name is lowercased and its values are joined. For example,
                    // "Accept" with ["a","b"] gives http.response.header.accept = "a, b". An empty
                    // list gives "", and a null list makes String.join throw NullPointerException.
                    java.util.List<String> values = headerEntry.getValue();
                    // multiple values of one header are joined with a comma and a space
                    jsonDocument.put("http.response.header." + key.toLowerCase(), String.join(", ", values));
                }
            }

            // Request headers follow the same null-key skipping, lowercasing and joining rules
            // under the http.request.header prefix.
            if (httpRequestHeaders != null) {
                for (Map.Entry<String, List<String>> headerEntry : httpRequestHeaders.entrySet()) {
                    String key = headerEntry.getKey();
                    if (key == null) {
                        continue; // skip entries without a header name
                    }
                    java.util.List<String> values = headerEntry.getValue();
                    // multiple values of one header are joined with a comma and a space
                    jsonDocument.put("http.request.header." + key.toLowerCase(), String.join(", ", values));
                }
            }
        } else {
            // use the protocol as-is
            jsonDocument.put("network.protocol.name", protocol);
        }

        // Runs for every protocol and sets both error flags again, so an HTTP 500 with an
        // exception still ends with them true.
        if (exception != null) {
            jsonDocument.put("characteristics.has_exception", true);
            // printStackTrace writes the full trace, including any causes, into the StringWriter,
            // which is then read back as one string.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exception.printStackTrace(pw);
            jsonDocument.put("exception.stack_trace", sw.toString());
            jsonDocument.put("exception.type", exception.getClass().getName());
            // getMessage can return null, and that null is passed to put unchanged.
            jsonDocument.put("exception.message", exception.getMessage());

            jsonDocument.put("characteristics.has_error", true);
            jsonDocument.put("characteristics.has_failed_request", true);

        }
        // Trace and span IDs are the random hex strings held by the TraceContext.
        if (webRequestTraceContext != null) {
            jsonDocument.put("trace.id", webRequestTraceContext.getTraceId());
            jsonDocument.put("span.id", webRequestTraceContext.getSpanId());
        }

        return jsonDocument;
    }

    @Override
    public final JsonDocument generateRumRequestEvent() {
        JsonDocument jsonDocument = super.generateRumRequestEvent();

        // no attributes here at the moment
        return jsonDocument;
    }
}
