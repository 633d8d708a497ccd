// Stand-in for the app's accounts backends (app API auth and subscriptions, user accounts,
// marketing preferences): users, tokens and per-user state kept in memory.
package stubs.server;

import static stubs.server.StubServer.obj;

import com.fasterxml.jackson.databind.JsonNode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import stubs.server.StubServer.HttpError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;
import stubs.server.StubServer.Router;

final class Accounts {
    private static final Set<String> SUB_TYPES = Set.of("prefers", "favourite", "bookmark", "subscribe", "split_preference");
    private static final Set<String> GENDERS = Set.of("f", "m", "n", "u", "o");
    /** The premium expiry as the app reads it: zone-less, taken as UTC. */
    private static final DateTimeFormatter EXPIRY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static volatile long TOKEN_TTL = Long.getLong("stub.tokenTtlSeconds", 3600);

    /** Access token lifetime for tokens issued from now on (tests; the same as -Dstub.tokenTtlSeconds). */
    static void setTokenTtlSeconds(long seconds) {
        TOKEN_TTL = seconds;
    }
    /** Must match the salt the app appends before hashing an email for the marketing key. */
    private static final String MD5_SALT = System.getProperty("stub.md5Salt", "-MD5_SALT_PLACEHOLDER");

    private static final class User {
        String id, email, salt, passwordHash, firstName, surname, dob, gender, genderOther, postcode, brand;
        boolean onboarded;
        Instant premiumExpiresAt, passwordResetRequestedAt;
        String passwordResetToken;
    }

    private static final class Sub {
        int id;
        String type, value, source;
        List<Integer> entityIds = new ArrayList<>();
        List<String> entityTypes = new ArrayList<>();
        Instant updatedAt;
    }

    private final Content content;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Object[]> accessTokens = new HashMap<>(); // token -> {userId, expiry}
    private final Map<String, String> refreshTokens = new HashMap<>(); // token -> userId
    private final Map<String, List<Sub>> subs = new HashMap<>();
    private final Map<String, int[]> marketing = new HashMap<>(); // email -> {rayo, comps, partners}
    private int nextSubId = 1;

    Accounts(Content content) {
        this.content = content;
    }

    // ---- tokens ------------------------------------------------------------------------------

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** An unsigned JWT (alg none) carrying sub and exp; the server remembers what it issued. */
    private synchronized Map<String, Object> issue(User u, String refresh) {
        long now = Instant.now().getEpochSecond(), exp = now + TOKEN_TTL;
        accessTokens.values().removeIf(t -> ((Instant) t[1]).getEpochSecond() < now - 86400);
        String payload = "{\"sub\":\"" + u.id + "\",\"iat\":" + now + ",\"exp\":" + exp + ",\"jti\":\"" + randomToken() + "\"}";
        String access = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(payload) + ".";
        accessTokens.put(access, new Object[]{u.id, Instant.ofEpochSecond(exp)});
        refreshTokens.put(refresh, u.id);
        return obj("access_token", access, "refresh_token", refresh);
    }

    /** The user id of a valid Bearer token; 401 otherwise. */
    synchronized String userOf(Req r) {
        String h = r.header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) throw new HttpError(401, obj("error", "invalid_token", "message", "Bearer token required"));
        Object[] t = accessTokens.get(h.substring(7).trim());
        if (t == null || !users.containsKey(t[0])) throw new HttpError(401, obj("error", "invalid_token", "message", "Unknown token"));
        if (!((Instant) t[1]).isAfter(Instant.now())) throw new HttpError(401, obj("error", "invalid_token", "message", "Token expired"));
        return (String) t[0];
    }

    private User self(Req r, String pathId) {
        String id = userOf(r);
        if (!id.equals(pathId)) throw new HttpError(403, shepherdError(403, "Token does not belong to this user"));
        return users.get(id);
    }

    // ---- users -------------------------------------------------------------------------------

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private User byEmail(String email) {
        return email == null ? null : users.values().stream().filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    private static Map<String, Object> shepherdError(int code, String message) {
        return obj("status", "error", "code", code, "message", message);
    }

    private static String text(JsonNode body, String field) {
        JsonNode n = body.get(field);
        return n == null || n.isNull() ? null : n.asText();
    }

    /** Accepts "d-m-yyyy" (as the app sends it at registration) or ISO "yyyy-MM-dd". */
    private static LocalDate parseDob(String dob) {
        try {
            return dob.matches("\\d{4}-\\d{2}-\\d{2}") ? LocalDate.parse(dob) : LocalDate.parse(dob, DateTimeFormatter.ofPattern("d-M-yyyy"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static void checkPassword(String pw) {
        if (pw == null || pw.length() < 6) throw new HttpError(400, shepherdError(602, "Password must have at least 6 characters"));
    }

    /** Checks the profile fields given; null fields are left alone. */
    private static void validateProfile(String firstName, String dob, String gender) {
        Map<String, Object> errors = new LinkedHashMap<>();
        if (firstName != null && firstName.isBlank()) errors.put("firstName", List.of("First name is required"));
        if (dob != null) {
            LocalDate d = parseDob(dob);
            if (d == null) errors.put("dob", List.of("Date of birth is not a valid date"));
            else if (Period.between(d, LocalDate.now()).getYears() < 13) errors.put("dob", List.of("You must be at least 13 years old"));
        }
        if (!errors.isEmpty()) {
            Map<String, Object> e = shepherdError(603, "Validation failed");
            e.put("validationErrors", errors);
            throw new HttpError(400, e);
        }
        if (gender != null && !GENDERS.contains(gender)) throw new HttpError(400, shepherdError(603, "Unknown gender " + gender));
    }

    private Map<String, Object> userDto(User u) {
        boolean premium = isPremium(u);
        LocalDate dob = u.dob == null ? null : LocalDate.parse(u.dob);
        return obj(
                "profile", obj("id", u.id, "email", u.email, "firstName", u.firstName, "surname", u.surname, "dob", u.dob,
                        "gender", u.gender, "genderOther", u.genderOther,
                        "age", dob == null ? null : String.valueOf(Period.between(dob, LocalDate.now()).getYears())),
                "address", obj("postcode", u.postcode),
                "miscellaneous", obj("testUser", "0", "premiumState", premium ? "active" : "inactive",
                        "paymentSource", premium ? "test" : null, "hash", sha256(u.email.toLowerCase()),
                        "saltedHash", sha256(u.id + u.email.toLowerCase()), "onboarded", u.onboarded ? "1" : "0", "premiumTrialUsed", "0",
                        "premiumExpiresAt", u.premiumExpiresAt == null ? null : EXPIRY.format(u.premiumExpiresAt),
                        "paymentProvider", premium ? "test" : null, "premiumBrandCode", premium ? u.brand : null));
    }

    private synchronized Object register(Req r) {
        JsonNode b = r.json();
        String email = text(b, "email"), password = text(b, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(400, shepherdError(601, "A valid email is required"));
        if (byEmail(email) != null) throw new HttpError(409, shepherdError(612, "An account with this email already exists"));
        checkPassword(password);
        String firstName = text(b, "firstName"), dob = text(b, "dob"), gender = text(b, "gender");
        validateProfile(firstName == null ? "" : firstName, dob == null ? "" : dob, gender == null ? "u" : gender);
        User u = new User();
        u.id = UUID.randomUUID().toString();
        u.email = email.trim();
        u.salt = randomToken();
        u.passwordHash = sha256(u.salt + password);
        u.firstName = firstName.trim();
        String surname = text(b, "surname");
        u.surname = surname == null || surname.isEmpty() ? null : surname;
        u.dob = parseDob(dob).toString();
        u.gender = gender == null ? "u" : gender;
        String other = text(b, "genderOther");
        u.genderOther = other == null || other.isEmpty() ? null : other;
        u.brand = r.q("forced_brand");
        users.put(u.id, u);
        return userDto(u);
    }

    private synchronized Object auth(Req r) {
        JsonNode b = r.json();
        String region = text(b, "region");
        if (!content.regionExists(region)) throw new HttpError(400, obj("error", "invalid_request", "message", "Unknown or missing region"));
        String refresh = text(b, "refresh_token");
        if (refresh != null) {
            User u = users.get(refreshTokens.get(refresh));
            if (u == null) throw new HttpError(400, obj("error", "invalid_grant", "message", "Refresh token is invalid or revoked"));
            return issue(u, refresh);
        }
        User u = byEmail(text(b, "username"));
        String password = text(b, "password");
        if (u == null || password == null || !sha256(u.salt + password).equals(u.passwordHash)) {
            throw new HttpError(400, obj("error", "invalid_grant", "message", "Invalid username or password"));
        }
        return issue(u, randomToken());
    }

    private synchronized Object updateUser(Req r, String id) {
        User u = self(r, id);
        JsonNode b = r.json();
        String firstName = text(b, "firstName"), dob = text(b, "dob"), gender = text(b, "gender"), postcode = text(b, "postcode");
        validateProfile(firstName, dob, gender);
        JsonNode onboarded = b.get("onboarded");
        if (onboarded != null && !onboarded.isNull() && !(onboarded.asInt(-1) == 0 || onboarded.asInt(-1) == 1)) {
            throw new HttpError(400, shepherdError(603, "onboarded must be 0 or 1"));
        }
        if (firstName != null) u.firstName = firstName.trim();
        if (dob != null) u.dob = parseDob(dob).toString();
        if (gender != null) u.gender = gender;
        if (b.hasNonNull("genderOther")) u.genderOther = text(b, "genderOther").isEmpty() ? null : text(b, "genderOther");
        if (onboarded != null && !onboarded.isNull()) u.onboarded = onboarded.asInt() == 1;
        if (postcode != null) u.postcode = postcode.isBlank() ? null : postcode.trim().toUpperCase();
        return Resp.noContent();
    }

    private synchronized Object deleteUser(Req r, String id) {
        User u = self(r, id);
        users.remove(u.id);
        accessTokens.values().removeIf(t -> t[0].equals(u.id));
        refreshTokens.values().removeIf(u.id::equals);
        subs.remove(u.id);
        marketing.remove(u.email.toLowerCase());
        return Resp.noContent();
    }

    private synchronized Object updatePassword(Req r, String id) {
        User u = self(r, id);
        JsonNode b = r.json();
        String old = text(b, "oldPassword"), pw = text(b, "newPassword");
        if (old == null || !sha256(u.salt + old).equals(u.passwordHash)) throw new HttpError(400, shepherdError(716, "Current password is incorrect"));
        checkPassword(pw);
        u.passwordHash = sha256(u.salt + pw);
        return Resp.noContent();
    }

    /** Records a reset request for a known email; answers the same for unknown ones. */
    private synchronized Object resetPassword(Req r) {
        JsonNode b = r.json();
        String email = text(b, "email");
        if (email == null || email.isBlank() || text(b, "brand") == null) throw new HttpError(400, shepherdError(601, "email and brand are required"));
        User u = byEmail(email);
        if (u != null) {
            u.passwordResetToken = randomToken();
            u.passwordResetRequestedAt = Instant.now();
        }
        return Resp.noContent();
    }

    synchronized Object setPremium(String id, boolean premium) {
        User u = users.get(id);
        if (u == null) throw new HttpError(404, obj("error", "no such user"));
        u.premiumExpiresAt = premium ? Instant.now().plusSeconds(30L * 24 * 3600) : null;
        return userDto(u);
    }

    synchronized boolean isPremium(String userId) {
        return isPremium(userId == null ? null : users.get(userId));
    }

    /** The one premium check, for the user record and for premium audio: premium until its end. */
    private static boolean isPremium(User u) {
        return u != null && u.premiumExpiresAt != null && u.premiumExpiresAt.isAfter(Instant.now());
    }

    Router shepherd() {
        return new Router()
                .on("POST", "users/register", (r, g) -> register(r))
                .on("POST", "users/preRegister", (r, g) -> {
                    String email = text(r.json(), "email");
                    if (email == null || email.isBlank()) throw new HttpError(400, shepherdError(601, "email is required"));
                    synchronized (this) {
                        return byEmail(email) != null
                                ? obj("status", "success", "code", 612, "message", "Account found")
                                : obj("status", "success", "code", 619, "message", "Account not found");
                    }
                })
                .on("POST", "users/passwordReset", (r, g) -> resetPassword(r))
                .on("GET", "users/([^/]+)", (r, g) -> {
                    synchronized (this) {
                        return userDto(self(r, g[1]));
                    }
                })
                .on("PATCH", "users/([^/]+)", (r, g) -> updateUser(r, g[1]))
                .on("DELETE", "users/([^/]+)", (r, g) -> deleteUser(r, g[1]))
                .on("PUT", "users/([^/]+)/password", (r, g) -> updatePassword(r, g[1]));
    }

    // ---- subscriptions -----------------------------------------------------------------------

    private static Map<String, Object> subDto(Sub s) {
        List<Map<String, Object>> meta = new ArrayList<>();
        for (int i = 0; i < s.entityIds.size(); i++) meta.add(obj("entity_id", s.entityIds.get(i), "entity_type", s.entityTypes.get(i)));
        return obj("type", s.type, "id", s.id, "value", s.value, "entity_metadata", meta, "updatedAt", Content.ISO.format(s.updatedAt));
    }

    private static boolean hasEntity(Sub s, Integer entityId) {
        return entityId == null || s.entityIds.contains(entityId);
    }

    private static Map<String, Object> subPage(List<Sub> list, int totalPages) {
        return obj("data", list.stream().map(Accounts::subDto).collect(Collectors.toList()), "meta", obj("pagination", obj("total_pages", totalPages)));
    }

    private synchronized Object listSubs(Req r) {
        String user = userOf(r);
        String type = r.q("type");
        Integer entityId = r.qi("entity_metadata[][entity_id]");
        int p = r.qi("_p", 1), pp = r.qi("_pp", 25);
        if (p < 1 || pp < 1 || pp > 100) throw new HttpError(400, obj("error", "bad paging"));
        List<Sub> list = subs.getOrDefault(user, List.of()).stream()
                .filter(s -> type == null || s.type.equals(type)).filter(s -> hasEntity(s, entityId))
                .sorted(Comparator.comparing((Sub s) -> s.updatedAt).thenComparing(s -> s.id).reversed())
                .collect(Collectors.toList());
        int from = (p - 1) * pp;
        return subPage(from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + pp)), (list.size() + pp - 1) / pp);
    }

    private synchronized Object addSub(Req r) {
        String user = userOf(r);
        JsonNode b = r.json();
        String type = text(b, "type"), value = text(b, "value");
        if (type == null || !SUB_TYPES.contains(type)) throw new HttpError(400, obj("error", "unknown subscription type " + type));
        JsonNode meta = b.get("entity_metadata");
        if (meta == null || !meta.isArray() || meta.size() == 0) throw new HttpError(400, obj("error", "entity_metadata is required"));
        Sub s = new Sub();
        for (JsonNode m : meta) {
            if (!m.path("entity_id").canConvertToInt() || !m.path("entity_type").isTextual()) {
                throw new HttpError(400, obj("error", "entity_metadata entries need entity_id and entity_type"));
            }
            s.entityIds.add(m.get("entity_id").asInt());
            s.entityTypes.add(m.get("entity_type").asText());
        }
        List<Sub> mine = subs.computeIfAbsent(user, k -> new ArrayList<>());
        // One split choice per base station; other types are unique per type, value and entities.
        if (type.equals("split_preference")) mine.removeIf(x -> x.type.equals(type) && Objects.equals(x.value, value));
        for (Sub x : mine) {
            if (x.type.equals(type) && Objects.equals(x.value, value) && x.entityTypes.equals(s.entityTypes)
                    && x.entityIds.equals(s.entityIds)) {
                x.updatedAt = Instant.now();
                return subPage(List.of(x), 1);
            }
        }
        s.id = nextSubId++;
        s.type = type;
        s.value = value;
        s.source = text(b, "source");
        s.updatedAt = Instant.now();
        mine.add(s);
        return subPage(List.of(s), 1);
    }

    private synchronized Object deleteSubs(Req r) {
        String user = userOf(r);
        Integer id = r.qi("id");
        String type = r.q("type"), value = r.q("value");
        Integer entityId = r.qi("entity_metadata[][entity_id]");
        if (id == null && type == null) throw new HttpError(400, obj("error", "id or type is required"));
        List<Sub> mine = subs.getOrDefault(user, new ArrayList<>());
        boolean removed = mine.removeIf(s -> (id == null || s.id == id) && (type == null || s.type.equals(type))
                && (value == null || value.equals(s.value)) && hasEntity(s, entityId));
        if (!removed) throw new HttpError(404, obj("error", "no matching subscription"));
        return Resp.noContent();
    }

    /** Station and genre preferences of a user: {entityId, 1 for a station or 0 for a tag}. */
    synchronized List<int[]> preferences(String userId) {
        List<int[]> out = new ArrayList<>();
        for (Sub s : subs.getOrDefault(userId, List.of())) {
            if (!s.type.equals("prefers") && !s.type.equals("favourite")) continue;
            for (int i = 0; i < s.entityIds.size(); i++) out.add(new int[]{s.entityIds.get(i), s.entityTypes.get(i).equals("station") ? 1 : 0});
        }
        return out;
    }

    Router appApi() {
        return new Router()
                .on("POST", "app-api/auth", (r, g) -> auth(r))
                .on("GET", "subscriptions", (r, g) -> listSubs(r))
                .on("POST", "subscriptions", (r, g) -> addSub(r))
                .on("DELETE", "subscriptions", (r, g) -> deleteSubs(r));
    }

    // ---- marketing preferences ---------------------------------------------------------------

    /** The list holds one JSON text with the stored choices ("1" or "0"). */
    private List<String> marketingAnswer(int[] p) {
        try {
            return List.of(StubServer.JSON.writeValueAsString(obj("emailPreferences",
                    obj("rayo", String.valueOf(p[0]), "comps", String.valueOf(p[1]), "partners", String.valueOf(p[2])))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String checkedEmail(Req r) {
        String email = r.q("email");
        if (email == null || email.isBlank()) throw new HttpError(400, obj("error", "email is required"));
        if (!md5(email + MD5_SALT).equalsIgnoreCase(String.valueOf(r.q("key")))) throw new HttpError(403, obj("error", "key does not match email"));
        return email.trim().toLowerCase();
    }

    private static int bit(Req r, String name) {
        Integer v = r.qi(name);
        if (v == null || (v != 0 && v != 1)) throw new HttpError(400, obj("error", name + " must be 0 or 1"));
        return v;
    }

    Router marketing() {
        return new Router()
                .on("GET", "preferences_braze", (r, g) -> {
                    String email = checkedEmail(r);
                    synchronized (this) {
                        return marketingAnswer(marketing.getOrDefault(email, new int[3]));
                    }
                })
                .on("GET", "subscribe_braze", (r, g) -> {
                    String email = checkedEmail(r);
                    int[] p = {bit(r, "rayo"), bit(r, "comps"), bit(r, "partners")};
                    synchronized (this) {
                        marketing.put(email, p);
                    }
                    return marketingAnswer(p);
                });
    }
}
