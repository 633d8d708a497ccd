// Stand-in for the app's content backends (content API, listen API, search): answers computed from
// the shipped data file and from each request's filters, paging and sorting.
package stubs.server;

import static stubs.server.StubServer.obj;

import com.fasterxml.jackson.databind.JsonNode;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import stubs.server.StubServer.HttpError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;
import stubs.server.StubServer.Router;

final class Content {
    static final ZoneId LONDON = ZoneId.of("Europe/London");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(LONDON);
    private static final Instant ANCHOR = Instant.parse("2024-01-01T00:00:00Z");

    private final JsonNode data;
    private final LocalDate startDay = LocalDate.now(LONDON);
    private final Instant catalogTime = startDay.minusDays(60).atTime(9, 0).atZone(LONDON).toInstant();
    private final Map<String, Long> offsets = new ConcurrentHashMap<>();
    private final Deque<Map<String, Object>> logs = new ArrayDeque<>();

    Content(InputStream in) throws IOException {
        data = StubServer.JSON.readTree(in);
    }

    // ---- data access -------------------------------------------------------------------------

    private Stream<JsonNode> all(String kind) {
        return StreamSupport.stream(data.get(kind).spliterator(), false);
    }

    private JsonNode find(String kind, String field, Object value) {
        return all(kind).filter(n -> n.get(field).asText().equals(String.valueOf(value))).findFirst().orElse(null);
    }

    private JsonNode need(String kind, String field, Object value) {
        JsonNode n = find(kind, field, value);
        if (n == null) throw new HttpError(404, obj("error", kind + " " + value + " not found"));
        return n;
    }

    List<JsonNode> stations() {
        return all("stations").collect(Collectors.toList());
    }

    JsonNode region(String idOrCode) {
        JsonNode r = idOrCode.matches("\\d+") ? find("regions", "id", idOrCode) : find("regions", "code", idOrCode.toUpperCase());
        if (r == null) throw new HttpError(404, obj("error", "unknown region " + idOrCode));
        return r;
    }

    boolean regionExists(String code) {
        return code != null && find("regions", "code", code.toUpperCase()) != null;
    }

    private static boolean has(JsonNode array, int v) {
        for (JsonNode n : array) if (n.asInt() == v) return true;
        return false;
    }

    private static boolean flag(JsonNode n, String f) {
        return n.get(f).asInt() == 1 || n.get(f).asBoolean();
    }

    private boolean inRegion(JsonNode station, JsonNode region) {
        return has(station.get("regionIds"), region.get("id").asInt());
    }

    private boolean isSplit(JsonNode st) {
        return st.hasNonNull("parentId");
    }

    private JsonNode showStation(JsonNode show) {
        return find("stations", "code", show.get("stationCode").asText());
    }

    private Instant airedAt(JsonNode ep) {
        return startDay.minusDays(ep.get("daysAgo").asInt()).atTime(10, 0).atZone(LONDON).toInstant();
    }

    private Instant expiresAt(JsonNode ep) {
        return airedAt(ep).plus(Duration.ofDays(30));
    }

    private boolean live(JsonNode ep) {
        return expiresAt(ep).isAfter(Instant.now());
    }

    private Instant published(JsonNode podcastEpisode) {
        return startDay.minusDays(podcastEpisode.get("daysAgo").asInt()).atTime(6, 0).atZone(LONDON).toInstant();
    }

    private static String iso(Instant t) {
        return t == null ? null : ISO.format(t);
    }

    private static String local(Instant t) {
        return t == null ? null : LOCAL.format(t);
    }

    private static String img(String base, String kind, Object id) {
        return base + "/img/" + kind + "/" + id + ".png";
    }

    boolean hasAudio(String kind, String id, boolean premiumPath) {
        switch (kind) {
            case "live": {
                JsonNode st = find("stations", "code", id);
                if (st == null) return false;
                return premiumPath ? flag(st, "premiumEnabled") || flag(st, "premiumOnly") : !flag(st, "premiumOnly");
            }
            case "episode": {
                JsonNode ep = find("episodes", "id", id);
                return ep != null && ep.get("premiumOnly").asBoolean() == premiumPath;
            }
            default: {
                JsonNode ep = find("podcastEpisodes", "id", id);
                return ep != null && need("podcasts", "id", ep.get("podcastId").asInt()).get("premiumOnly").asBoolean() == premiumPath;
            }
        }
    }

    /** How long an episode's or podcast episode's audio lasts, in seconds. */
    long audioSeconds(String kind, String id) {
        return need(kind.equals("episode") ? "episodes" : "podcastEpisodes", "id", id).get("duration").asLong();
    }

    /** Entity ids from a filter value such as "$in:1,2" or "7"; "$null" gives an empty set. */
    private static Set<Integer> ids(String filter) {
        String v = filter.startsWith("$in:") ? filter.substring(4) : filter;
        try {
            return Arrays.stream(v.split(",")).filter(s -> !s.isBlank()).map(s -> Integer.valueOf(s.trim())).collect(Collectors.toSet());
        } catch (NumberFormatException e) {
            throw new HttpError(400, obj("error", "bad id filter " + filter));
        }
    }

    /** Sorts by "field", "-field", "field:asc" or "field:desc" using the named keys. */
    private static <T> List<T> sort(List<T> items, String order, Map<String, Function<T, Comparable>> keys) {
        if (order == null || order.isBlank()) return items;
        boolean desc = order.startsWith("-") || order.toLowerCase().endsWith(":desc");
        String field = order.replaceFirst("^-", "").replaceFirst("(?i):(asc|desc)$", "");
        Function<T, Comparable> key = keys.get(field);
        if (key == null) throw new HttpError(400, obj("error", "cannot order by " + field));
        @SuppressWarnings({"unchecked", "rawtypes"})
        Comparator<T> c = (a, b) -> {
            Comparable x = key.apply(a), y = key.apply(b);
            return x == null || y == null ? (x == y ? 0 : x == null ? -1 : 1) : x.compareTo(y);
        };
        return items.stream().sorted(desc ? c.reversed() : c).collect(Collectors.toList());
    }

    /** One page (1-based) of a list, or the whole list when no page size is asked for. */
    private static <T> List<T> page(List<T> items, Integer page, Integer size) {
        if (size == null) return items;
        if (size < 1 || (page != null && page < 1)) throw new HttpError(400, obj("error", "bad paging"));
        int from = (page == null ? 0 : page - 1) * size;
        return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
    }

    /** One page of a listen-API list by _p/_pp; the pages next to it are named in the pagination-next/-prev headers. */
    private static <T> List<T> page(Req q, List<T> items) {
        Integer size = q.qi("_pp");
        int p = q.qi("_p", 1);
        if (size != null && (long) p * size < items.size()) q.ex.getResponseHeaders().set("pagination-next", String.valueOf(p + 1));
        if (size != null && p > 1) q.ex.getResponseHeaders().set("pagination-prev", String.valueOf(p - 1));
        return page(items, q.qi("_p"), size);
    }

    // ---- now playing -------------------------------------------------------------------------

    /** The track playing on a station at a time, and when it started. */
    private Object[] playAt(JsonNode st, Instant t) {
        JsonNode pl = st.get("playlist");
        long cycle = 0;
        for (JsonNode id : pl) cycle += need("tracks", "id", id.asInt()).get("duration").asLong();
        long sec = t.getEpochSecond();
        long pos = Math.floorMod(sec - ANCHOR.getEpochSecond() + offsets.getOrDefault(st.get("code").asText(), 0L), cycle);
        long acc = 0;
        for (JsonNode id : pl) {
            JsonNode tr = need("tracks", "id", id.asInt());
            long d = tr.get("duration").asLong();
            if (pos < acc + d) return new Object[]{tr, Instant.ofEpochSecond(sec - (pos - acc))};
            acc += d;
        }
        throw new IllegalStateException("empty playlist");
    }

    private Map<String, Object> nowPlaying(JsonNode tr, Instant start, String base) {
        return obj("nowPlayingTrackId", tr.get("id").asInt(), "nowPlayingTrack", tr.get("title").asText(),
                "nowPlayingArtist", tr.get("artist").asText(), "nowPlayingImage", img(base, "track", tr.get("id").asInt()),
                "nowPlayingSmallImage", img(base, "track-small", tr.get("id").asInt()), "nowPlayingTime", iso(start),
                "nowPlayingDuration", tr.get("duration").asLong());
    }

    /** The station's shows take turns, one per clock hour. */
    private Map<String, Object> onAir(JsonNode st, Instant t, String base) {
        long hour = Math.floorDiv(t.getEpochSecond(), 3600);
        JsonNode showIds = st.get("showIds");
        JsonNode show = need("shows", "id", showIds.get((int) Math.floorMod(hour, (long) showIds.size())).asInt());
        return obj("showId", show.get("id").asInt(), "episodeTitle", show.get("title").asText(),
                "episodeDescription", show.get("description").asText(), "episodeStart", iso(Instant.ofEpochSecond(hour * 3600)),
                "episodeDuration", 3600L, "episodeImageUrl", img(base, "show", show.get("id").asInt()), "episodeIsSkippable", false);
    }

    /** Changes whenever the station's track or show changes. */
    String nowPlayingKey(JsonNode st) {
        Instant now = Instant.now();
        Object[] p = playAt(st, now);
        return ((JsonNode) p[0]).get("id").asText() + "@" + p[1] + "|" + Math.floorDiv(now.getEpochSecond(), 3600);
    }

    /** The payload of a station.update event. */
    Map<String, Object> stationUpdate(String code, String base) {
        JsonNode st = need("stations", "code", code);
        Instant now = Instant.now();
        Object[] p = playAt(st, now);
        return obj("stationOnAir", onAir(st, now, base), "stationNowPlaying", nowPlaying((JsonNode) p[0], (Instant) p[1], base));
    }

    /** Test hook: ends the current track now, so the next one starts. */
    Object advance(String code, String base) {
        JsonNode st = need("stations", "code", code);
        Instant now = Instant.ofEpochSecond(Instant.now().getEpochSecond());
        Object[] p = playAt(st, now);
        long remaining = ((Instant) p[1]).getEpochSecond() + ((JsonNode) p[0]).get("duration").asLong() - now.getEpochSecond();
        offsets.merge(code, remaining, Long::sum);
        return stationUpdate(code, base);
    }

    // ---- content API (enveloped) ------------------------------------------------------------

    private static Map<String, Object> env(Object data) {
        return obj("data", data);
    }

    private List<Map<String, Object>> images(String base, String type, int id) {
        return List.of(
                obj("id", id * 10 + 1, "entityId", id, "entityType", type, "key", "hero", "url", img(base, type + "-hero", id),
                        "width", 1200, "height", 675, "createdAt", iso(catalogTime), "updatedAt", iso(catalogTime), "deletedAt", null),
                obj("id", id * 10 + 2, "entityId", id, "entityType", type, "key", "grid", "url", img(base, type + "-grid", id),
                        "width", 600, "height", 600, "createdAt", iso(catalogTime), "updatedAt", iso(catalogTime), "deletedAt", null));
    }

    private JsonNode collection(String regionId, String id) {
        JsonNode c = need("collections", "id", id);
        if (c.get("regionId").asInt() != region(regionId).get("id").asInt()) throw new HttpError(404, obj("error", "collection not in region"));
        return c;
    }

    private Map<String, Object> collectionDto(JsonNode c) {
        return obj("id", c.get("id").asInt(), "regionId", c.get("regionId").asInt(), "code", c.get("code").asText(),
                "name", c.get("name").asText(), "type", c.get("type").asText(), "strategy", c.get("strategy").asText(),
                "sortBy", c.get("sortBy").isNull() ? null : c.get("sortBy").asText());
    }

    private List<Map<String, Object>> collectionMetadata(JsonNode c) {
        List<Map<String, Object>> out = new ArrayList<>();
        int i = 0;
        for (JsonNode m : c.get("metadata")) {
            out.add(obj("entityType", "collection", "key", m.get("key").asText(), "id", c.get("id").asInt() * 100 + ++i,
                    "entityId", c.get("id").asInt(), "value", m.get("value").asText()));
        }
        return out;
    }

    /** Items in the collection's order; expired catch-up episodes drop out. */
    private List<Map<String, Object>> collectionItems(JsonNode c, int limit, Set<String> relations) {
        List<JsonNode> items = new ArrayList<>();
        c.get("items").forEach(items::add);
        Map<JsonNode, Integer> position = new IdentityHashMap<>();
        for (int i = 0; i < items.size(); i++) position.put(items.get(i), i + 1);
        items.removeIf(it -> "catch_up_episode".equals(it.get("entityType").asText()) && !live(need("episodes", "catchUpId", it.get("entityId").asInt())));
        String sortBy = c.get("sortBy").isNull() ? "position:ASC" : c.get("sortBy").asText();
        Map<String, Function<JsonNode, Comparable>> keys = Map.of(
                "position", position::get,
                "airedAt", it -> airedAt(need("episodes", "catchUpId", it.get("entityId").asInt())));
        items = sort(items, sortBy, keys);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonNode it : items.subList(0, Math.min(limit, items.size()))) {
            int cid = c.get("id").asInt(), eid = it.get("entityId").asInt();
            String type = it.get("entityType").asText();
            Map<String, Object> m = obj("id", cid * 100 + position.get(it), "entityType", type, "collectionId", cid, "entityId", eid);
            if (relations != null) {
                m.put("position", position.get(it));
                m.put("createdAt", iso(catalogTime));
                m.put("updatedAt", iso(catalogTime));
                m.put("deletedAt", null);
                m.put("catch_up_episode", relations.contains("catch_up_episode") && type.equals("catch_up_episode") ? catchUpDto(eid) : null);
                m.put("tag", relations.contains("tag") && type.equals("tag") ? tagRef(eid) : null);
                m.put("station", relations.contains("station") && type.equals("station") ? stationRef(eid) : null);
            }
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> catchUpDto(int catchUpId) {
        JsonNode ep = need("episodes", "catchUpId", catchUpId);
        return obj("id", catchUpId, "name", ep.get("title").asText(), "show_episode_id", ep.get("id").asInt(),
                "reference_show_id", ep.get("showId").asInt(), "reference_show_episode_id", ep.get("id").asInt(),
                "created_at", iso(airedAt(ep)), "updated_at", iso(airedAt(ep)), "expires_at", iso(expiresAt(ep)));
    }

    private Map<String, Object> tagRef(int id) {
        JsonNode t = need("tags", "id", id);
        return obj("id", id, "name", t.get("name").asText(), "code", t.get("code").asText(), "tagTypeId", t.get("tagTypeId").asInt());
    }

    private Map<String, Object> stationRef(int id) {
        JsonNode s = need("stations", "id", id);
        return obj("id", id, "brandId", s.get("brandId").asInt(), "name", s.get("name").asText(), "code", s.get("code").asText(),
                "createdAt", iso(catalogTime), "updatedAt", iso(catalogTime), "premiumEnabled", flag(s, "premiumEnabled"),
                "premiumOnlyStation", flag(s, "premiumOnly"));
    }

    private Map<String, Object> viewItem(JsonNode view, JsonNode it, int position, String base) {
        String type = it.get("entityType").asText();
        int eid = it.get("entityId").asInt();
        List<Map<String, Object>> metadata = new ArrayList<>();
        if (type.equals("collection")) {
            for (Map<String, Object> m : collectionMetadata(need("collections", "id", eid))) {
                metadata.add(obj("id", m.get("id"), "entityId", eid, "entityType", type, "key", m.get("key"), "value", m.get("value")));
            }
        }
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map<String, Object> i : images(base, type, eid)) {
            images.add(obj("id", i.get("id"), "entityId", eid, "entityType", type, "key", i.get("key"), "url", i.get("url")));
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        for (JsonNode tid : it.get("tagIds")) {
            JsonNode t = need("tags", "id", tid.asInt());
            tags.add(obj("id", tid.asInt(), "tagTypeId", t.get("tagTypeId").asInt(), "code", t.get("code").asText(),
                    "name", t.get("name").asText(), "hidden", t.get("hidden").asBoolean(), "images", List.of()));
        }
        return obj("id", it.get("id").asInt(), "viewId", view.get("id").asInt(), "component", it.get("component").asText(),
                "entityType", type, "entityId", eid, "position", position, "metadata", metadata, "images", images, "tags", tags);
    }

    private static Map<String, Object> viewItemRef(Integer id, Integer viewId, String component, String type, int entityId, Integer tagId) {
        return obj("id", id, "viewId", viewId, "component", component, "entityType", type, "entityId", entityId, "tagId", tagId);
    }

    private JsonNode view(String regionId, String id) {
        JsonNode v = need("views", "id", id);
        if (v.get("regionId").asInt() != region(regionId).get("id").asInt()) throw new HttpError(404, obj("error", "view not in region"));
        return v;
    }

    /** Items from the user's station and genre preferences, else the region's for-you view. */
    private List<Map<String, Object>> forYou(JsonNode region, List<int[]> prefs) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        List<JsonNode> stations = all("stations").filter(s -> inRegion(s, region)).collect(Collectors.toList());
        for (int[] p : prefs) {
            for (JsonNode s : stations) {
                boolean byStation = p[1] == 1 && s.get("id").asInt() == p[0];
                boolean byTag = p[1] == 0 && !isSplit(s) && has(s.get("tagIds"), p[0]);
                if (byStation || byTag) {
                    out.putIfAbsent("station:" + s.get("id").asInt(),
                            viewItemRef(null, null, "station", "station", s.get("id").asInt(), byTag ? p[0] : null));
                }
            }
        }
        for (JsonNode s : stations) {
            if (!out.containsKey("station:" + s.get("id").asInt())) continue;
            all("episodes").filter(e -> live(e) && has(s.get("showIds"), e.get("showId").asInt()))
                    .max(Comparator.comparing(this::airedAt))
                    .ifPresent(e -> out.putIfAbsent("catch_up_episode:" + e.get("catchUpId").asInt(),
                            viewItemRef(null, null, "catch_up_episode", "catch_up_episode", e.get("catchUpId").asInt(), null)));
        }
        if (out.isEmpty()) {
            all("views").filter(v -> v.get("regionId").asInt() == region.get("id").asInt() && v.get("code").asText().equals("for-you"))
                    .forEach(v -> v.get("items").forEach(it -> out.put(it.get("id").asText(), viewItemRef(it.get("id").asInt(),
                            v.get("id").asInt(), it.get("component").asText(), it.get("entityType").asText(), it.get("entityId").asInt(),
                            it.get("tagIds").size() > 0 ? it.get("tagIds").get(0).asInt() : null))));
        }
        return new ArrayList<>(out.values());
    }

    Router helix(Accounts accounts) {
        String r = "content/v1/regions/(\\d+)/";
        return new Router()
                .on("GET", r + "collections/(\\d+)", (q, g) -> env(collectionDto(collection(g[1], g[2]))))
                .on("GET", r + "collections/(\\d+)/images", (q, g) -> env(images(q.base(), "collection", collection(g[1], g[2]).get("id").asInt())))
                .on("GET", r + "collections/(\\d+)/metadata", (q, g) -> env(collectionMetadata(collection(g[1], g[2]))))
                .on("GET", r + "collections/(\\d+)/items", (q, g) -> {
                    String rel = q.q("relation");
                    Set<String> relations = rel == null ? null : new LinkedHashSet<>(Arrays.asList(rel.split(",")));
                    return env(collectionItems(collection(g[1], g[2]), q.qi("limit", 100), relations));
                })
                .on("GET", r + "collections", (q, g) -> {
                    int region = region(g[1]).get("id").asInt();
                    String code = q.q("filter.code");
                    return env(all("collections").filter(c -> c.get("regionId").asInt() == region)
                            .filter(c -> code == null || c.get("code").asText().equals(code)).map(this::collectionDto).collect(Collectors.toList()));
                })
                .on("GET", r + "tags/(\\d+)", (q, g) -> {
                    region(g[1]);
                    JsonNode t = need("tags", "id", g[2]);
                    return env(obj("id", t.get("id").asInt(), "tagTypeId", t.get("tagTypeId").asInt(), "code", t.get("code").asText(),
                            "name", t.get("name").asText(), "imageUrl", img(q.base(), "tag", t.get("id").asInt())));
                })
                .on("GET", r + "tags/(\\d+)/images", (q, g) -> {
                    region(g[1]);
                    return env(images(q.base(), "tag", need("tags", "id", g[2]).get("id").asInt()));
                })
                .on("GET", r + "views/(\\d+)", (q, g) -> {
                    JsonNode v = view(g[1], g[2]);
                    List<Map<String, Object>> items = new ArrayList<>();
                    int pos = 0;
                    for (JsonNode it : v.get("items")) items.add(viewItem(v, it, ++pos, q.base()));
                    return env(obj("id", v.get("id").asInt(), "regionId", v.get("regionId").asInt(), "code", v.get("code").asText(), "items", items));
                })
                .on("GET", r + "views/(\\d+)/items", (q, g) -> {
                    JsonNode v = view(g[1], g[2]);
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (JsonNode it : v.get("items")) {
                        items.add(viewItemRef(it.get("id").asInt(), v.get("id").asInt(), it.get("component").asText(), it.get("entityType").asText(),
                                it.get("entityId").asInt(), it.get("tagIds").size() > 0 ? it.get("tagIds").get(0).asInt() : null));
                    }
                    return env(items);
                })
                .on("GET", r + "me/for-you/items", (q, g) -> env(forYou(region(g[1]), accounts.preferences(accounts.userOf(q)))))
                .on("GET", "audio/v1/regions/(\\d+)/catch-up/(\\d+)", (q, g) -> {
                    region(g[1]);
                    JsonNode ep = need("episodes", "catchUpId", g[2]);
                    if (!live(ep)) throw new HttpError(404, obj("error", "episode expired"));
                    return env(obj("id", ep.get("catchUpId").asInt(), "showId", ep.get("showId").asInt(), "showEpisodeId", ep.get("id").asInt(),
                            "referenceShowId", ep.get("showId").asInt(), "referenceShowEpisodeId", ep.get("id").asInt(),
                            "name", ep.get("title").asText(), "length", ep.get("duration").asLong(), "airedAt", iso(airedAt(ep)),
                            "expiresAt", iso(expiresAt(ep)), "createdAt", iso(airedAt(ep)), "updatedAt", iso(airedAt(ep))));
                })
                .on("GET", "radio/v1/regions/(\\d+)/stations/?", (q, g) -> {
                    JsonNode region = region(g[1]);
                    Predicate<JsonNode> keep = s -> inRegion(s, region);
                    String tag = q.q("filter.tagId"), parent = q.q("filter.parentId");
                    if (tag != null) {
                        Set<Integer> tags = ids(tag);
                        keep = keep.and(s -> tags.stream().anyMatch(t -> has(s.get("tagIds"), t)));
                    }
                    if ("$null".equals(parent)) keep = keep.and(s -> !isSplit(s));
                    else if (parent != null) {
                        Set<Integer> parents = ids(parent);
                        keep = keep.and(s -> isSplit(s) && parents.contains(s.get("parentId").asInt()));
                    }
                    if (q.qi("premium", 0) == 0) keep = keep.and(s -> !flag(s, "premiumOnly"));
                    String sortBy = q.q("sortBy") == null ? "name:ASC" : q.q("sortBy");
                    List<JsonNode> list = sort(all("stations").filter(keep).collect(Collectors.toList()), sortBy,
                            Map.of("name", s -> s.get("name").asText(), "id", s -> s.get("id").asInt(), "code", s -> s.get("code").asText()));
                    int pageNo = q.qi("page", 1), limit = q.qi("limit", 20);
                    List<Map<String, Object>> items = page(list, pageNo, limit).stream()
                            .map(s -> obj("id", s.get("id").asInt(), "brandId", s.get("brandId").asInt(), "code", s.get("code").asText(), "name", s.get("name").asText()))
                            .collect(Collectors.toList());
                    String[] sb = sortBy.split(":");
                    return obj("data", items, "meta", obj("itemsPerPage", limit, "totalItems", list.size(), "currentPage", pageNo,
                            "totalPages", (list.size() + limit - 1) / limit, "sortBy", List.of(List.of(sb[0], sb.length > 1 ? sb[1].toUpperCase() : "ASC"))));
                });
    }

    // ---- listen API (PascalCase and snake_case keys, local times) ----------------------------

    private Map<String, Object> brandDto(JsonNode b, String base) {
        return obj("BrandCode", b.get("code").asText(), "BrandName", b.get("name").asText(), "BrandLogoImageUrl", img(base, "brand", b.get("id").asInt()));
    }

    private Map<String, Object> stationDto(JsonNode s, String base, boolean premium) {
        String code = s.get("code").asText();
        Instant now = Instant.now();
        Object[] p = playAt(s, now);
        List<Map<String, Object>> streams = new ArrayList<>();
        if (!flag(s, "premiumOnly")) streams.add(stream(base + "/audio/live/" + code + ".wav", false));
        if (premium && (flag(s, "premiumEnabled") || flag(s, "premiumOnly"))) streams.add(stream(base + "/audio/premium/live/" + code + ".wav", true));
        // A station with local splits lists itself first (its national choice), then the splits.
        List<JsonNode> family = all("stations").filter(x -> isSplit(x) && x.get("parentId").asInt() == s.get("id").asInt()).collect(Collectors.toList());
        if (!family.isEmpty()) family.add(0, s);
        List<Map<String, Object>> splits = family.stream()
                .map(x -> obj("stationId", x.get("id").asInt(), "stationCode", x.get("code").asText(), "stationName", x.get("name").asText()))
                .collect(Collectors.toList());
        return obj("stationId", s.get("id").asInt(), "stationBrandCode", need("brands", "id", s.get("brandId").asInt()).get("code").asText(),
                "stationCode", code, "stationName", s.get("name").asText(), "stationStrapline", s.get("strapline").asText(),
                "stationListenBarLogo", img(base, "station", s.get("id").asInt()),
                "stationNowPlaying", nowPlaying((JsonNode) p[0], (Instant) p[1], base), "stationOnAir", onAir(s, now, base),
                "stationStreams", streams, "stationSplits", splits, "premiumEnabled", s.get("premiumEnabled").asInt(),
                "premiumOnlyStation", s.get("premiumOnly").asInt(), "hlsStreamEnabled", s.get("hls").asInt());
    }

    private static Map<String, Object> stream(String url, boolean premium) {
        return obj("streamUrl", url, "streamType", "adts", "streamQuality", "hq", "streamBitRate", 256,
                "streamUsersOnly", premium, "streamPremium", premium, "streamOblenoEnabled", false);
    }

    private static String postcodeArea(Req q) {
        String pc = q.q("postcode");
        if (pc == null || pc.isBlank()) throw new HttpError(400, obj("error", "postcode is required"));
        return pc.toUpperCase().replaceAll("[^A-Z0-9]", "").replaceAll("^([A-Z]+).*", "$1");
    }

    private boolean covers(JsonNode st, String area) {
        for (JsonNode a : st.get("postcodeAreas")) if (a.asText().equals(area)) return true;
        return false;
    }

    private Map<String, Object> episodeDto(JsonNode ep, String base) {
        JsonNode show = need("shows", "id", ep.get("showId").asInt());
        boolean premium = ep.get("premiumOnly").asBoolean();
        return obj("id", "listenagain:" + ep.get("id").asInt(), "title", ep.get("title").asText(), "duration", ep.get("duration").asLong(),
                "published_at", local(airedAt(ep)), "is_premium_only", premium,
                "listenagain", obj("ScheduleId", ep.get("id").asInt(), "ShowId", show.get("id").asInt(),
                        "ScheduleDescription", ep.get("description").asText(), "ScheduleImageUrl", img(base, "episode", ep.get("id").asInt()),
                        "ScheduleStart", local(airedAt(ep)), "ScheduleExpiresAt", local(expiresAt(ep)),
                        "ScheduleStationCode", show.get("stationCode").asText(),
                        "ScheduleListenAgainAACUrl", base + "/audio/" + (premium ? "premium/" : "") + "episode/" + ep.get("id").asInt() + ".wav"));
    }

    private Map<String, Object> podcastEpisode(JsonNode e, String base) {
        boolean premium = need("podcasts", "id", e.get("podcastId").asInt()).get("premiumOnly").asBoolean();
        return obj("PodcastId", e.get("id").asInt(), "PodcastChannelId", e.get("podcastId").asInt(), "PodcastTitle", e.get("title").asText(),
                "PodcastDescription", e.get("description").asText(), "PodcastImageUrl", img(base, "podcast-episode", e.get("id").asInt()),
                "PodcastPublishDate", iso(published(e)), "PodcastDuration", e.get("duration").asLong(),
                "PodcastExtMediaUrl", base + "/audio/" + (premium ? "premium/" : "") + "podcast/" + e.get("id").asInt() + ".wav");
    }

    private List<JsonNode> podcastEpisodesOf(JsonNode podcast) {
        return all("podcastEpisodes").filter(e -> e.get("podcastId").asInt() == podcast.get("id").asInt())
                .sorted(Comparator.comparing(this::published).reversed()).collect(Collectors.toList());
    }

    private Map<String, Object> podcastShowDto(JsonNode p, String base) {
        List<JsonNode> eps = podcastEpisodesOf(p);
        return obj("is_premium_only", p.get("premiumOnly").asBoolean(),
                "last_episode_published_at", eps.isEmpty() ? null : iso(published(eps.get(0))),
                "podcast", obj("PodcastChannelId", p.get("id").asInt(), "StationId", p.get("stationId").isNull() ? null : p.get("stationId").asInt(),
                        "PodcastChannelTitle", p.get("title").asText(), "PodcastChannelDescription", p.get("description").asText(),
                        "PodcastChannelImageUrl", img(base, "podcast", p.get("id").asInt()), "PodcastChannelTags", p.get("tags").asText(),
                        "PodcastChannelLatestEpisode", eps.isEmpty() ? null : podcastEpisode(eps.get(0), base)),
                "num_audibles", eps.size());
    }

    private Instant lastAired(JsonNode show) {
        return all("episodes").filter(e -> live(e) && e.get("showId").asInt() == show.get("id").asInt())
                .map(this::airedAt).max(Comparator.naturalOrder()).orElse(null);
    }

    private Map<String, Object> fullShowDto(JsonNode s, String base) {
        return obj("title", s.get("title").asText(), "is_premium_only", s.get("premiumOnly").asBoolean(),
                "last_episode_published_at", local(lastAired(s)),
                "listenagain_show", obj("ShowId", s.get("id").asInt(), "ShowDescription", s.get("description").asText(),
                        "ShowImageUrl", img(base, "show", s.get("id").asInt()), "StationCode", s.get("stationCode").asText()));
    }

    /** Splits "kind:123" as sent in _filter[id]. */
    private static String[] typedId(String v) {
        int i = v.lastIndexOf(':');
        if (i < 0 || !v.substring(i + 1).matches("\\d+")) throw new HttpError(400, obj("error", "expected type:id, got " + v));
        return new String[]{v.substring(0, i), v.substring(i + 1)};
    }

    private static Instant instant(Req q, String name) {
        String v = q.q(name);
        if (v == null) throw new HttpError(400, obj("error", name + " is required"));
        try {
            return Instant.parse(v);
        } catch (DateTimeParseException e) {
            throw new HttpError(400, obj("error", "bad time " + v));
        }
    }

    private Object audibles(Req q) {
        String base = q.base();
        String filterId = q.q("_filter[id]");
        String type = q.q("type");
        String[] typed = filterId == null ? null : typedId(filterId);
        if (typed != null) {
            if (type != null && !type.equals(typed[0])) return List.of();
            type = typed[0];
        }
        boolean premium = q.qi("premium", 0) == 1;
        String regionCode = q.q("RegionCode");
        JsonNode region = regionCode == null ? null : region(regionCode);
        if ("listenagain".equals(type)) {
            Integer showId = q.qi("listenagain.ShowId");
            List<JsonNode> eps = all("episodes").filter(this::live)
                    .filter(e -> typed == null || e.get("id").asText().equals(typed[1]))
                    .filter(e -> showId == null || e.get("showId").asInt() == showId)
                    .filter(e -> typed != null || premium || !e.get("premiumOnly").asBoolean())
                    .filter(e -> region == null || inRegion(showStation(need("shows", "id", e.get("showId").asInt())), region))
                    .sorted(Comparator.comparing(this::airedAt).reversed()).collect(Collectors.toList());
            return page(eps, q.qi("_p"), q.qi("_pp")).stream().map(e -> episodeDto(e, base)).collect(Collectors.toList());
        }
        if ("podcast_episode".equals(type)) {
            Integer channel = q.qi("podcast_episode.PodcastChannelId"), legacy = q.qi("_filter[podcast_episode.PodcastRadioplayId]");
            boolean lookup = typed != null || legacy != null;
            List<JsonNode> eps = all("podcastEpisodes")
                    .filter(e -> typed == null || e.get("id").asText().equals(typed[1]))
                    .filter(e -> legacy == null || e.get("legacyId").asInt() == legacy)
                    .filter(e -> channel == null || e.get("podcastId").asInt() == channel)
                    .filter(e -> lookup || premium || !need("podcasts", "id", e.get("podcastId").asInt()).get("premiumOnly").asBoolean())
                    .sorted(Comparator.comparing(this::published).reversed()).collect(Collectors.toList());
            return page(q, eps).stream().map(e -> obj(
                    "is_premium_only", need("podcasts", "id", e.get("podcastId").asInt()).get("premiumOnly").asBoolean(),
                    "podcast_episode", podcastEpisode(e, base))).collect(Collectors.toList());
        }
        throw new HttpError(400, obj("error", "type must be listenagain or podcast_episode"));
    }

    private Object shows(Req q) {
        String base = q.base();
        String filterId = q.q("_filter[id]");
        String type = q.q("type");
        String[] typed = filterId == null ? null : typedId(filterId);
        if (typed != null) {
            if (type != null && !type.equals(typed[0])) return List.of();
            type = typed[0];
        }
        boolean premium = q.qi("premium", 0) == 1;
        String regionCode = q.q("RegionCode");
        JsonNode region = regionCode == null ? null : region(regionCode);
        if ("podcast".equals(type)) {
            Integer featured = q.qi("_filter[podcast.PodcastChannelFeatured]");
            List<JsonNode> list = all("podcasts")
                    .filter(p -> typed == null || p.get("id").asText().equals(typed[1]))
                    .filter(p -> featured == null || p.get("featured").asBoolean() == (featured == 1))
                    .filter(p -> typed != null || premium || !p.get("premiumOnly").asBoolean())
                    .filter(p -> region == null || p.get("stationId").isNull() || inRegion(need("stations", "id", p.get("stationId").asInt()), region))
                    .collect(Collectors.toList());
            list = sort(list, q.q("_o"), Map.of("title", p -> p.get("title").asText(), "id", p -> p.get("id").asInt(),
                    "num_audibles", p -> podcastEpisodesOf(p).size(),
                    "last_episode_published_at", p -> podcastEpisodesOf(p).stream().map(this::published).findFirst().orElse(null)));
            return page(q, list).stream().map(p -> podcastShowDto(p, base)).collect(Collectors.toList());
        }
        if ("listenagain_show".equals(type)) {
            List<JsonNode> list = all("shows")
                    .filter(s -> typed == null || s.get("id").asText().equals(typed[1]))
                    .filter(s -> typed != null || premium || !s.get("premiumOnly").asBoolean())
                    .filter(s -> region == null || inRegion(showStation(s), region))
                    .collect(Collectors.toList());
            list = sort(list, q.q("_o"), Map.of("title", s -> s.get("title").asText(), "id", s -> s.get("id").asInt(),
                    "last_episode_published_at", this::lastAired));
            return page(list, q.qi("_p"), q.qi("_pp")).stream().map(s -> fullShowDto(s, base)).collect(Collectors.toList());
        }
        throw new HttpError(400, obj("error", "type must be podcast or listenagain_show"));
    }

    private Object playlist(Req q) {
        String base = q.base();
        List<Map<String, Object>> out = new ArrayList<>();
        if (q.q("ScheduleId") != null) {
            // An episode's tracks: its station's rotation from the air time, for the episode's length.
            JsonNode ep = need("episodes", "id", q.qi("ScheduleId"));
            JsonNode st = showStation(need("shows", "id", ep.get("showId").asInt()));
            JsonNode pl = st.get("playlist");
            Instant t = airedAt(ep), end = t.plusSeconds(ep.get("duration").asLong());
            for (int i = ep.get("id").asInt(); t.isBefore(end) && out.size() < 40; i++) {
                JsonNode tr = need("tracks", "id", pl.get(Math.floorMod(i, pl.size())).asInt());
                out.add(nowPlaying(tr, t, base));
                t = t.plusSeconds(tr.get("duration").asLong());
            }
            return out;
        }
        String code = q.q("StationCode");
        if (code == null) throw new HttpError(400, obj("error", "StationCode or ScheduleId is required"));
        JsonNode st = need("stations", "code", code);
        Instant from = instant(q, "from"), until = instant(q, "until");
        Instant t = until.isAfter(Instant.now()) ? Instant.now() : until;
        // Newest first: every track that started between from and until.
        while (out.size() < 100) {
            Object[] p = playAt(st, t);
            Instant start = (Instant) p[1];
            if (start.isBefore(from)) break;
            out.add(nowPlaying((JsonNode) p[0], start, base));
            t = start.minusSeconds(1);
        }
        return out;
    }

    Router lapi() {
        return new Router()
                .on("GET", "brands", (q, g) -> all("brands").map(b -> brandDto(b, q.base())).collect(Collectors.toList()))
                .on("GET", "brand/([^/]+)", (q, g) -> brandDto(need("brands", "code", g[1]), q.base()))
                .on("GET", "localstations/([^/]+)", (q, g) -> {
                    JsonNode region = region(g[1]);
                    String area = postcodeArea(q);
                    return all("stations").filter(s -> inRegion(s, region) && covers(s, area))
                            .map(s -> s.get("code").asText()).sorted().collect(Collectors.toList());
                })
                .on("GET", "nearbyStations/([^/]+)", (q, g) -> {
                    JsonNode st = need("stations", "code", g[1]);
                    int family = isSplit(st) ? st.get("parentId").asInt() : st.get("id").asInt();
                    String area = postcodeArea(q);
                    List<JsonNode> candidates = all("stations").filter(s -> isSplit(s) && s.get("parentId").asInt() == family).collect(Collectors.toList());
                    if (candidates.isEmpty()) candidates = List.of(st);
                    return candidates.stream().filter(s -> covers(s, area)).map(s -> s.get("code").asText()).sorted().collect(Collectors.toList());
                })
                .on("GET", "stations/([^/]+)", (q, g) -> {
                    JsonNode region = region(g[1]);
                    Integer id = q.qi("StationId");
                    String code = q.q("StationCode");
                    boolean premium = q.qi("premium", 0) == 1;
                    boolean lookup = id != null || code != null;
                    List<JsonNode> list = all("stations").filter(s -> inRegion(s, region))
                            .filter(s -> id == null || s.get("id").asInt() == id)
                            .filter(s -> code == null || s.get("code").asText().equals(code))
                            .filter(s -> lookup || (!isSplit(s) && (premium || !flag(s, "premiumOnly"))))
                            .collect(Collectors.toList());
                    Map<String, Function<JsonNode, Comparable>> keys = new LinkedHashMap<>();
                    for (String f : List.of("name", "code", "id")) {
                        Function<JsonNode, Comparable> k = f.equals("id") ? s -> s.get("id").asInt() : s -> s.get(f).asText();
                        keys.put(f, k);
                        keys.put("station" + Character.toUpperCase(f.charAt(0)) + f.substring(1), k);
                    }
                    return sort(list, q.q("_o"), keys).stream().map(s -> stationDto(s, q.base(), premium)).collect(Collectors.toList());
                })
                .on("GET", "events/(\\d+)", (q, g) -> {
                    JsonNode tr = need("tracks", "id", g[1]);
                    return obj("eventSongTitle", tr.get("title").asText(), "eventSongArtist", tr.get("artist").asText(),
                            "eventImageUrl", img(q.base(), "track", tr.get("id").asInt()), "eventImageUrlSmall", img(q.base(), "track-small", tr.get("id").asInt()));
                })
                .on("GET", "playlist", (q, g) -> playlist(q))
                .on("GET", "audibles", (q, g) -> audibles(q))
                .on("GET", "epgshows/(\\d+)", (q, g) -> {
                    JsonNode s = need("shows", "id", g[1]);
                    return obj("showid", s.get("id").asInt(), "title", s.get("title").asText(), "shortdesc", s.get("description").asText(),
                            "image_url", img(q.base(), "show", s.get("id").asInt()), "station_code", s.get("stationCode").asText(),
                            "last_episode_published_at", local(lastAired(s)));
                })
                .on("GET", "shows", (q, g) -> shows(q))
                .on("POST", "log", (q, g) -> {
                    Map<String, List<String>> f = q.form();
                    String type = f.containsKey("type") ? f.get("type").get(0) : null;
                    if (type == null || type.isBlank()) return Resp.json(400, obj("success", false));
                    synchronized (logs) {
                        logs.addLast(obj("user", q.header("USER"), "type", type, "entity", first(f, "entity"), "message", first(f, "message"),
                                "also", first(f, "also"), "at", iso(Instant.now())));
                        while (logs.size() > 500) logs.removeFirst();
                    }
                    return obj("success", true);
                });
    }

    private static String first(Map<String, List<String>> f, String k) {
        return f.containsKey(k) ? f.get(k).get(0) : null;
    }

    // ---- search ------------------------------------------------------------------------------

    Router search() {
        return new Router().on("GET", "([^/]+)", (q, g) -> {
            JsonNode region = region(g[1]);
            String query = q.q("query");
            if (query == null || query.isBlank()) throw new HttpError(400, obj("error", "query is required"));
            String[] words = query.toLowerCase().trim().split("\\s+");
            Set<String> types = new LinkedHashSet<>();
            for (String t : q.qs("entity_type")) for (String p : t.split(",")) if (!p.isBlank() && !p.equals("ALL")) types.add(p);
            Integer premium = q.qi("premium");
            String base = q.base();
            List<Object[]> hits = new ArrayList<>(); // {score, result}
            Predicate<String> want = t -> types.isEmpty() || types.contains(t);
            if (want.test("station")) all("stations").filter(s -> inRegion(s, region)).forEach(s -> hit(hits, words, s.get("name").asText(),
                    s.get("strapline").asText(), "station", s.get("id").asInt(), flag(s, "premiumOnly"), img(base, "station", s.get("id").asInt()),
                    null, List.of(s.get("code").asText())));
            if (want.test("listenagain")) all("episodes").filter(this::live).forEach(e -> {
                JsonNode show = need("shows", "id", e.get("showId").asInt());
                if (inRegion(showStation(show), region)) hit(hits, words, e.get("title").asText(), e.get("description").asText() + " " + show.get("title").asText(),
                        "listenagain", e.get("id").asInt(), e.get("premiumOnly").asBoolean(), img(base, "episode", e.get("id").asInt()),
                        expiresAt(e), List.of(show.get("stationCode").asText()));
            });
            if (want.test("listenagain_show")) all("shows").filter(s -> inRegion(showStation(s), region)).forEach(s -> hit(hits, words,
                    s.get("title").asText(), s.get("description").asText(), "listenagain_show", s.get("id").asInt(), s.get("premiumOnly").asBoolean(),
                    img(base, "show", s.get("id").asInt()), null, List.of(s.get("stationCode").asText())));
            if (want.test("podcast")) all("podcasts").forEach(p -> hit(hits, words, p.get("title").asText(),
                    p.get("description").asText() + " " + p.get("tags").asText(), "podcast", p.get("id").asInt(), p.get("premiumOnly").asBoolean(),
                    img(base, "podcast", p.get("id").asInt()), null, podcastStations(p)));
            if (want.test("podcast_episode")) all("podcastEpisodes").forEach(e -> {
                JsonNode p = need("podcasts", "id", e.get("podcastId").asInt());
                hit(hits, words, e.get("title").asText(), e.get("description").asText() + " " + p.get("title").asText(), "podcast_episode",
                        e.get("id").asInt(), p.get("premiumOnly").asBoolean(), img(base, "podcast-episode", e.get("id").asInt()), null, podcastStations(p));
            });
            List<Object> results = hits.stream()
                    .filter(h -> premium == null || premium == 1 || !(Boolean) ((Map<?, ?>) h[1]).get("is_premium_only"))
                    .sorted(Comparator.comparing(h -> (Integer) h[0])).map(h -> h[1]).collect(Collectors.toList());
            int p = q.qi("_p", 1), size = q.qi("_pp", 10);
            return obj("results", page(results, p, size), "meta", obj("page", obj("current", p,
                    "total_pages", (results.size() + size - 1) / size, "total_results", results.size(), "size", size)));
        });
    }

    private List<String> podcastStations(JsonNode p) {
        return p.get("stationId").isNull() ? null : List.of(need("stations", "id", p.get("stationId").asInt()).get("code").asText());
    }

    /** Adds a result when every word is in the name or text; name matches rank first. */
    private static void hit(List<Object[]> hits, String[] words, String name, String text, String type, int id, boolean premiumOnly,
                            String image, Instant expires, List<String> stationCodes) {
        String n = name.toLowerCase(), all = n + " " + text.toLowerCase();
        for (String w : words) if (!all.contains(w)) return;
        String phrase = String.join(" ", words);
        int score = n.startsWith(phrase) ? 0 : n.contains(phrase) ? 1 : 2;
        hits.add(new Object[]{score, obj("name", name, "entity_type", type, "entity_id", id, "is_premium_only", premiumOnly,
                "image_url", image, "expires_at", iso(expires), "station_codes", stationCodes)});
    }
}
