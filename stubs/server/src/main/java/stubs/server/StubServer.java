// Stand-in for the app's content/accounts backends and its realtime now-playing channel: one local
// server that mounts each backend under its own path prefix and keeps all state in memory.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Prefixes (each is a client's base URL): /helix/ content API, /app/ app API (auth and
 * subscriptions), /shepherd/ user accounts, /lapi/ listen API, /search/, /marketing/,
 * /remote-config/. Media: /audio/ and /img/. Test-only, served only to tests ({@link #start}):
 * /_test/. Realtime: a Pusher protocol 7 websocket on {@link #pusherPort()}. Both listen on the
 * loopback address only.
 */
public final class StubServer {
    static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer http;
    private final PusherServer pusher;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-now-playing");
        t.setDaemon(true);
        return t;
    });
    final Content content;
    final Accounts accounts;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, String> lastPushed = new ConcurrentHashMap<>();
    /** Backends (by prefix name) that are down: tests set them through /_test/outage/{name}. */
    private final Set<String> outages = ConcurrentHashMap.newKeySet();
    /** Remote config values (key to value text) the app's config fetch reads; tests set them through /_test/remote-config/{key}. */
    private final Map<String, String> remoteConfig = new ConcurrentHashMap<>();

    private StubServer(int port, boolean testEndpoints) throws Exception {
        content = new Content(StubServer.class.getResourceAsStream("/stub-data.json"));
        accounts = new Accounts(content);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        mount("/helix/", content.helix(accounts));
        mount("/app/", accounts.appApi());
        mount("/shepherd/", accounts.shepherd());
        mount("/lapi/", content.lapi());
        mount("/search/", content.search());
        mount("/marketing/", accounts.marketing());
        mount("/remote-config/", new Router().on("GET", "values", (r, g) -> Map.copyOf(remoteConfig)));
        mount("/audio/", new Router().on("GET", "(premium/)?(live|episode|podcast)/([\\w-]+)\\.wav", this::audio));
        mount("/img/", new Router().on("GET", "([\\w-]+)/([\\w-]+)\\.png", this::image));
        if (testEndpoints) mount("/_test/", new Router()
                .on("POST", "users/([^/]+)/premium", (r, g) -> accounts.setPremium(g[1], true))
                .on("DELETE", "users/([^/]+)/premium", (r, g) -> accounts.setPremium(g[1], false))
                .on("POST", "outage/(\\w+)", (r, g) -> {
                    outages.add(g[1]);
                    return Resp.noContent();
                })
                .on("PUT", "remote-config/([\\w-]+)", (r, g) -> {
                    if (r.q("value") == null) throw new HttpError(400, Map.of("error", "value is required"));
                    remoteConfig.put(g[1], r.q("value"));
                    return Resp.noContent();
                })
                .on("DELETE", "outage/(\\w+)", (r, g) -> {
                    outages.remove(g[1]);
                    return Resp.noContent();
                })
                .on("POST", "stations/([\\w-]+)/advance", (r, g) -> {
                    Object now = content.advance(g[1], r.base());
                    pushChanges();
                    return now;
                }));
        http.start();
        pusher = new PusherServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), this);
        pusher.setReuseAddr(true);
        pusher.start();
        pusher.awaitStart();
        pushChanges();
        timer.scheduleAtFixedRate(this::pushChanges, 1, 1, TimeUnit.SECONDS);
    }

    /** Starts the server for a test on the given port, 0 for any free one, with the test-only /_test/ endpoints. */
    public static StubServer start(int port) {
        return start(port, true);
    }

    private static StubServer start(int port, boolean testEndpoints) {
        try {
            return new StubServer(port, testEndpoints);
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Lifetime of the access tokens issued from now on (the same as -Dstub.tokenTtlSeconds). */
    public static void setTokenTtlSeconds(long seconds) {
        Accounts.setTokenTtlSeconds(seconds);
    }

    public int pusherPort() {
        return pusher.getPort();
    }

    public void stop() {
        timer.shutdownNow();
        http.stop(0);
        try {
            pusher.stop(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, false);
        String base = "http://localhost:" + s.port();
        System.out.println("Stand-in server: " + base + "/ (prefixes helix/ app/ shepherd/ lapi/ search/ marketing/)");
        System.out.println("Pusher websocket: ws://localhost:" + s.pusherPort() + "/app/<key> (TLS off)");
    }

    /** Pushes station.update to subscribers of every station whose track or show changed. */
    private void pushChanges() {
        try {
            for (JsonNode st : content.stations()) {
                String code = st.get("code").asText();
                String key = content.nowPlayingKey(st);
                if (!key.equals(lastPushed.put(code, key))) pusher.pushStation(code);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    int httpPort() {
        return port();
    }

    // ---- media -------------------------------------------------------------------------------

    private Object audio(Req r, String[] g) {
        String kind = g[2], id = g[3];
        boolean premiumPath = g[1] != null;
        if (!content.hasAudio(kind, id, premiumPath)) throw new HttpError(404, Map.of("error", "no such audio"));
        if (premiumPath && !accounts.isPremium(r.q("user_id"))) {
            throw new HttpError(403, Map.of("error", "premium stream needs a premium user_id"));
        }
        long seconds = kind.equals("live") ? 5 : content.audioSeconds(kind, id);
        return wav(330 + 110 * Math.floorMod((kind + id).hashCode(), 6), seconds);
    }

    private Object image(Req r, String[] g) throws IOException {
        String name = g[1] + "/" + g[2];
        byte[] png = images.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor(Math.floorMod(n.hashCode(), 360) / 360f, 0.5f, 0.8f);
            for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return Resp.bytes(png, "image/png");
    }

    /** A mono 16-bit PCM WAV of a sine tone, its bytes made as they are sent (from any offset, for ranges). */
    static Resp wav(int hz, long seconds) {
        int rate = 8000;
        long n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + 2 * n)).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) (2 * n));
        byte[] head = b.array();
        return new Resp(200, 44 + 2 * n, (os, from, to) -> {
            byte[] buf = new byte[16384];
            for (long p = from; p <= to; ) {
                int len = (int) Math.min(buf.length, to + 1 - p);
                for (int i = 0; i < len; i++, p++) {
                    int v = (short) (Math.sin(2 * Math.PI * hz * ((p - 44) / 2) / rate) * 8000);
                    buf[i] = p < 44 ? head[(int) p] : (byte) ((p - 44) % 2 == 0 ? v : v >> 8);
                }
                os.write(buf, 0, len);
            }
        }, "audio/wav");
    }

    // ---- HTTP plumbing -----------------------------------------------------------------------

    private void mount(String prefix, Router router) {
        http.createContext(prefix, ex -> {
            try {
                Req req = new Req(ex, ex.getRequestURI().getRawPath().substring(prefix.length()));
                Object out;
                try {
                    if (outages.contains(prefix.substring(1, prefix.length() - 1))) throw new HttpError(503, Map.of("error", "Service unavailable"));
                    out = router.dispatch(req);
                } catch (HttpError e) {
                    out = new Resp(e.status, e.body == null ? null : JSON.writeValueAsBytes(e.body), "application/json");
                } catch (Exception e) {
                    e.printStackTrace();
                    out = new Resp(500, JSON.writeValueAsBytes(Map.of("error", String.valueOf(e))), "application/json");
                }
                Resp resp = out instanceof Resp ? (Resp) out : new Resp(200, JSON.writeValueAsBytes(out), "application/json");
                send(ex, resp);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ex.close();
            }
        });
    }

    private static void send(HttpExchange ex, Resp resp) throws IOException {
        Body body = resp.body;
        long len = resp.length, from = 0, to = len - 1;
        int status = resp.status;
        if (body != null) ex.getResponseHeaders().set("Content-Type", resp.type);
        // Byte ranges, as media players ask for them.
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null || body == null || status != 200 ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            from = m.group(1).isEmpty() ? Math.max(0, len - Long.parseLong(m.group(2))) : Long.parseLong(m.group(1));
            to = m.group(1).isEmpty() || m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(m.group(2)));
            if (from >= len || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
            status = 206;
        }
        if (body != null && resp.type.startsWith("audio/")) ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (body == null || "HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, to - from + 1);
        try (OutputStream os = ex.getResponseBody()) {
            body.write(os, from, to);
        }
    }

    /** Writes bytes from..to (inclusive) of an answer's body. */
    interface Body {
        void write(OutputStream os, long from, long to) throws IOException;
    }

    /** An answer with a status and raw bytes; handlers return plain objects for 200 JSON. */
    static final class Resp {
        final int status;
        final long length;
        final Body body;
        final String type;

        Resp(int status, byte[] body, String type) {
            this(status, body == null ? 0 : body.length, body == null ? null : (os, from, to) -> os.write(body, (int) from, (int) (to - from + 1)), type);
        }

        Resp(int status, long length, Body body, String type) {
            this.status = status;
            this.length = length;
            this.body = body;
            this.type = type;
        }

        static Resp noContent() {
            return new Resp(204, null, null);
        }

        static Resp bytes(byte[] b, String type) {
            return new Resp(200, b, type);
        }

        static Resp json(int status, Object body) {
            try {
                return new Resp(status, JSON.writeValueAsBytes(body), "application/json");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class HttpError extends RuntimeException {
        final int status;
        final Object body;

        HttpError(int status, Object body) {
            super(status + " " + body);
            this.status = status;
            this.body = body;
        }
    }

    /** One request: method, path below the prefix, decoded query (repeats kept), body. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, List<String>> query;
        private final byte[] body;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = ex.getRequestBody().readAllBytes();
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        Integer qi(String name) {
            String v = q(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Integer.valueOf(v);
            } catch (NumberFormatException e) {
                throw new HttpError(400, Map.of("error", "bad integer for " + name + ": " + v));
            }
        }

        int qi(String name, int dflt) {
            Integer v = qi(name);
            return v == null ? dflt : v;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonNode json() {
            try {
                JsonNode n = body.length == 0 ? null : JSON.readTree(body);
                if (n == null || !n.isObject()) throw new HttpError(400, Map.of("error", "a JSON object body is required"));
                return n;
            } catch (IOException e) {
                throw new HttpError(400, Map.of("error", "malformed JSON body"));
            }
        }

        Map<String, List<String>> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        /** Scheme, host and port the client used, for absolute media URLs. */
        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "localhost" : host);
        }

        static Map<String, List<String>> parseForm(String raw) {
            Map<String, List<String>> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return out;
            for (String part : raw.split("&")) {
                if (part.isEmpty()) continue;
                int eq = part.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
                out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return out;
        }
    }

    interface Route {
        Object run(Req r, String[] groups) throws Exception;
    }

    /** Matches the path below a prefix against regexes; 404 when none matches, 405 on a wrong method. */
    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        Router on(String method, String regex, Route h) {
            routes.add(new Object[]{method, Pattern.compile(regex), h});
            return this;
        }

        Object dispatch(Req r) throws Exception {
            boolean pathMatched = false;
            for (Object[] e : routes) {
                Matcher m = ((Pattern) e[1]).matcher(r.path);
                if (!m.matches()) continue;
                pathMatched = true;
                if (!e[0].equals(r.method) && !("GET".equals(e[0]) && "HEAD".equals(r.method))) continue;
                String[] g = new String[m.groupCount() + 1];
                for (int i = 0; i <= m.groupCount(); i++) g[i] = m.group(i);
                return ((Route) e[2]).run(r, g);
            }
            throw new HttpError(pathMatched ? 405 : 404, Map.of("error", (pathMatched ? "method not allowed: " : "not found: ") + r.path));
        }
    }

    /** An ordered JSON object from key/value pairs; null values are kept. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
