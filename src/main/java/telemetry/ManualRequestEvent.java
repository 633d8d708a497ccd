/*
 * Builds the attribute set for a manually reported request event, labelled "manual" through the
 * RequestEvent constructor. addAttributes sorts the inherited protocol into HTTP, WebSocket or
 * other. It then writes the status code, reason phrase and error flags that the code's range calls
 * for into the given JsonDocument.
 */
package telemetry;

import json.JsonDocument;

public class ManualRequestEvent extends RequestEvent {

    public ManualRequestEvent() {
        super("manual");
    }

    @Override
    public final JsonDocument addAttributes(JsonDocument jsonDocument) {
        // The prefix match is case-sensitive, so "https" counts as HTTP but "HTTP" falls to the
        // last branch. A null protocol throws NullPointerException.
        if (protocol.startsWith("http")) {
            jsonDocument.put("network.protocol.name", "http");

            if (statusCode >= 100 && statusCode <= 399) {// informational and success
                jsonDocument.put("http.response.status_code", Integer.valueOf(statusCode));
                // A reason phrase is reported as such only alongside a status code in these two
                // ranges.
                if (reasonPhrase != null && !reasonPhrase.isEmpty()) {
                    jsonDocument.put("http.response.reason_phrase", reasonPhrase);
                }
            } else if (statusCode >= 400 && statusCode <= 599) { // client error and server error
                jsonDocument.put("http.response.status_code", Integer.valueOf(statusCode));
                jsonDocument.put("characteristics.has_error", true);
                jsonDocument.put("characteristics.has_failed_request", true);
                if (reasonPhrase != null && !reasonPhrase.isEmpty()) {
                    jsonDocument.put("http.response.reason_phrase", reasonPhrase);
                }
            } else { // any other code is a failed request; a reason phrase is reported as exception message
                // Example: code 0 or 600 sets both flags and reports no status code.
                jsonDocument.put("characteristics.has_error", true);
                jsonDocument.put("characteristics.has_failed_request", true);
                if (reasonPhrase != null && !reasonPhrase.isEmpty()) {
                    jsonDocument.put("characteristics.has_exception", true);
                    jsonDocument.put("exception.message", reasonPhrase);
                }
            }
        } else if (protocol.startsWith("ws")) {
            jsonDocument.put("network.protocol.name", "ws");

            if (statusCode == 1000 || statusCode == 1001) {
                // normal and going-away close codes
                jsonDocument.put("websocket.response.status_code", Integer.valueOf(statusCode));
            } else if (statusCode >= 1002 && statusCode <= 4999) {
                // Example: close code 1006 is recorded and flagged as a failed request.
                jsonDocument.put("websocket.response.status_code", Integer.valueOf(statusCode));
                jsonDocument.put("characteristics.has_error", true);
                jsonDocument.put("characteristics.has_failed_request", true);
            } else {
                // Codes outside 1000 to 4999, such as 0, report no status code and count as
                // failed.
                jsonDocument.put("characteristics.has_error", true);
                jsonDocument.put("characteristics.has_failed_request", true);
            }
        } else {
            // Any other protocol string is written unchanged, with no status or error keys.
            jsonDocument.put("network.protocol.name", protocol);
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
