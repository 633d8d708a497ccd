// Stand-in for the app's realtime now-playing channel: a websocket server speaking the Pusher
// protocol 7 subset the app's client uses (connect, subscribe, unsubscribe, ping) and pushing
// station.update events on cache-station-{code} and cache-station-{code}-hls.
package stubs.server;

import static stubs.server.StubServer.obj;

import com.fasterxml.jackson.databind.JsonNode;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class PusherServer extends WebSocketServer {
    private static final String PREFIX = "cache-station-";

    private final StubServer server;
    private final CountDownLatch started = new CountDownLatch(1);

    /** Per connection: the HTTP base for media URLs and the subscribed channels. */
    private static final class Conn {
        final String base;
        final Set<String> channels = ConcurrentHashMap.newKeySet();

        Conn(String base) {
            this.base = base;
        }
    }

    PusherServer(InetSocketAddress address, StubServer server) {
        super(address);
        this.server = server;
    }

    void awaitStart() throws InterruptedException {
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("websocket server did not start");
    }

    private static void send(WebSocket ws, Map<String, Object> message) {
        try {
            if (ws.isOpen()) ws.send(StubServer.JSON.writeValueAsString(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String text(Object o) {
        try {
            return StubServer.JSON.writeValueAsString(o);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().matches("/app/[^/?]+(\\?.*)?")) {
            send(ws, obj("event", "pusher:error", "data", obj("code", 4001, "message", "Path must be /app/{key}")));
            ws.close(4001, "Application does not exist");
            return;
        }
        String host = handshake.hasFieldValue("Host") ? handshake.getFieldValue("Host") : "localhost";
        String hostname = host.startsWith("[") ? host.substring(0, host.indexOf(']') + 1) : host.replaceFirst(":\\d+$", "");
        ws.setAttachment(new Conn("http://" + hostname + ":" + server.httpPort()));
        String socketId = ThreadLocalRandom.current().nextInt(1, 1_000_000) + "." + ThreadLocalRandom.current().nextInt(1, 1_000_000);
        send(ws, obj("event", "pusher:connection_established", "data", text(obj("socket_id", socketId, "activity_timeout", 120))));
    }

    @Override
    public void onMessage(WebSocket ws, String message) {
        Conn c = ws.getAttachment();
        JsonNode m;
        try {
            m = StubServer.JSON.readTree(message);
        } catch (Exception e) {
            send(ws, obj("event", "pusher:error", "data", obj("code", null, "message", "Malformed message")));
            return;
        }
        String event = m.path("event").asText();
        JsonNode data = m.path("data");
        if (data.isTextual()) {
            try {
                data = StubServer.JSON.readTree(data.asText());
            } catch (Exception e) {
                data = StubServer.JSON.createObjectNode();
            }
        }
        String channel = data.path("channel").asText(null);
        switch (event) {
            case "pusher:ping":
                send(ws, obj("event", "pusher:pong", "data", "{}"));
                break;
            case "pusher:subscribe":
                if (channel == null || channel.startsWith("private-") || channel.startsWith("presence-")) {
                    send(ws, obj("event", "pusher:error", "data", obj("code", 4009, "message", "Only public channels are served")));
                    break;
                }
                c.channels.add(channel);
                send(ws, obj("event", "pusher_internal:subscription_succeeded", "channel", channel, "data", "{}"));
                // A cache channel delivers its last event to a new subscriber.
                if (channel.startsWith("cache-")) {
                    String code = stationCode(channel);
                    if (code == null) send(ws, obj("event", "pusher:cache_miss", "channel", channel));
                    else send(ws, update(channel, code, c.base));
                }
                break;
            case "pusher:unsubscribe":
                if (channel != null) c.channels.remove(channel);
                break;
            default:
                // Client events need private channels, which are not served.
                break;
        }
    }

    private Map<String, Object> update(String channel, String code, String base) {
        return obj("event", "station.update", "channel", channel, "data", text(server.content.stationUpdate(code, base)));
    }

    /** The station of a cache-station-{code}[-hls] channel, or null. */
    private String stationCode(String channel) {
        if (!channel.startsWith(PREFIX)) return null;
        String code = channel.substring(PREFIX.length());
        for (String candidate : new String[]{code, code.replaceFirst("-hls$", "")}) {
            for (JsonNode st : server.content.stations()) if (st.get("code").asText().equals(candidate)) return candidate;
        }
        return null;
    }

    /** Sends the station's current state to every subscriber of its channels. */
    void pushStation(String code) {
        for (WebSocket ws : getConnections()) {
            Conn c = ws.getAttachment();
            if (c == null) continue;
            for (String channel : new String[]{PREFIX + code, PREFIX + code + "-hls"}) {
                if (c.channels.contains(channel)) send(ws, update(channel, code, c.base));
            }
        }
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket ws, Exception e) {
        if (ws == null) e.printStackTrace();
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
