// Test of the stand-in for the app's content/accounts backends, over real HTTP.
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Test;

public class StubServerTest {
    private final StubServer server = StubServer.start(0);
    private final HttpClient http = HttpClient.newHttpClient();
    private final ObjectMapper json = new ObjectMapper();
    private int status;

    @After
    public void stop() {
        server.stop();
    }

    private JsonNode call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://localhost:" + server.port() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", "application/json");
        if (token != null) b.header("Authorization", "Bearer " + token);
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        status = r.statusCode();
        return r.body().isEmpty() ? null : json.readTree(r.body());
    }

    @Test
    public void accountSubscriptionAndStations() throws Exception {
        JsonNode user = call("POST", "/shepherd/users/register?forced_brand=UK_HELIX", null,
                "{\"email\":\"ann@mail.example\",\"password\":\"secret-pw\",\"firstName\":\"Ann\",\"surname\":\"\","
                        + "\"dob\":\"5-3-1990\",\"gender\":\"f\",\"genderOther\":\"\"}");
        assertEquals("inactive", user.at("/miscellaneous/premiumState").asText());
        String userId = user.at("/profile/id").asText();

        call("POST", "/app/app-api/auth", null, "{\"region\":\"GB\",\"username\":\"ann@mail.example\",\"password\":\"wrong-pw\"}");
        assertEquals(400, status);
        JsonNode auth = call("POST", "/app/app-api/auth", null, "{\"region\":\"GB\",\"username\":\"ann@mail.example\",\"password\":\"secret-pw\"}");
        String refreshed = call("POST", "/app/app-api/auth", null,
                "{\"region\":\"GB\",\"refresh_token\":\"" + auth.get("refresh_token").asText() + "\"}").get("access_token").asText();
        assertNotEquals(auth.get("access_token").asText(), refreshed);
        assertEquals("1990-03-05", call("GET", "/shepherd/users/" + userId, refreshed, null).at("/profile/dob").asText());
        call("GET", "/shepherd/users/" + userId, "forged", null);
        assertEquals(401, status);

        call("POST", "/app/subscriptions", refreshed,
                "{\"source\":\"rayo_app\",\"value\":\"381\",\"type\":\"prefers\",\"entity_metadata\":[{\"entity_id\":381,\"entity_type\":\"station\"}]}");
        JsonNode subs = call("GET", "/app/subscriptions?inflate=false&type=prefers&_p=1&_pp=10", refreshed, null);
        assertEquals(381, subs.at("/data/0/entity_metadata/0/entity_id").asInt());
        assertEquals(1, subs.at("/meta/pagination/total_pages").asInt());

        JsonNode stations = call("GET", "/lapi/stations/GB?premium=0", null, null);
        assertTrue(stations.size() > 3);
        for (JsonNode s : stations) assertEquals(0, s.get("premiumOnlyStation").asInt());
        assertEquals(0, call("GET", "/lapi/stations/NO?premium=1", null, null).findValues("stationCode").stream()
                .filter(c -> c.asText().equals("mdw")).count());
    }
}
