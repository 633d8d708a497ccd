package app.heartbeat;

import android.util.Base64OutputStream;

import app.json.JsonArray;
import app.json.JsonDocument;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

public final class HeartbeatTask implements Callable {
    // 0 builds the encoded heartbeats header, any other value stores a new heartbeat
    public final int kind;
    public final HeartbeatController factory;

    public HeartbeatTask(HeartbeatController factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                // Reading and deleting under the controller's lock, which storing also takes,
                // keeps a heartbeat stored between the read and the delete from being deleted
                // unsent.
                synchronized (factory) {
                    HeartbeatStorage storage = factory.storageProvider.get();
                    ArrayList heartbeats = storage.getAllHeartbeats();
                    storage.deleteAllHeartbeats();

                    JsonArray heartbeatsPayload = new JsonArray();
                    // Empty storage still gives a valid payload whose heartbeats array is empty.
                    for (int idx = 0; idx < heartbeats.size(); ++idx) {
                        HeartbeatResult heartbeat = (HeartbeatResult) heartbeats.get(idx);
                        JsonDocument singleDateHeartbeatPayload = new JsonDocument();
                        singleDateHeartbeatPayload.put("agent", heartbeat.getUserAgent());
                        singleDateHeartbeatPayload.put("dates", new JsonArray(heartbeat.getUsedDates()));
                        heartbeatsPayload.put(singleDateHeartbeatPayload);
                    }

                    JsonDocument jsonBodyString = new JsonDocument();
                    jsonBodyString.put("heartbeats", heartbeatsPayload);
                    jsonBodyString.put("version", "2");
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

                    // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteStream, 11);
                         OutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                        // The JSON is gzip-compressed first, and the compressed bytes are
                        // Base64-encoded as they leave the gzip stream.
                        gzipOutputStream.write(jsonBodyString.toString().getBytes("UTF-8"));
                    }
                    // Read only after the try block has closed both streams, because the gzip
                    // trailer and the final Base64 bytes are written on close.
                    return byteStream.toString("UTF-8");
                }
            }
            default: {
                // Stores the current wall-clock time in milliseconds together with the current
                // user agent.
                synchronized (factory) {
                    factory.storageProvider.get()
                            .storeHeartbeat(System.currentTimeMillis(), factory.userAgentProvider.get().getUserAgent());
                }
                return null;
            }
        }
    }
}
