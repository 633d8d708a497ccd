/*
 * Wraps one event as a Gson JsonObject with the members event, channel, user_id and data, and
 * converts it to and from JSON text. Events are built from separate strings, from a map whose
 * entries become the data string, or from a parsed object via fromJson. Getters read members back
 * on demand from the json field. An event parsed from text may therefore lack members, or may hold
 * data as a nested object instead of a string.
 */
package events;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class Event2 {

    public final JsonObject json;

    /**
     * Values are stored under the key user_id, and data is kept as a JSON string primitive.
     */
    public Event2(String eventName, String channelName, String userId, String data) {
        json = new JsonObject();
        json.addProperty("event", eventName);
        json.addProperty("channel", channelName);
        json.addProperty("user_id", userId);
        json.addProperty("data", data);
    }

    public Event2(String eventName, String channelName, String userId, Map<String, Object> data) {
        // The map is serialised to JSON text first, so data is stored as a string; e.g. a map of a
        // to 1 becomes the primitive "{\"a\":1}".
        this(eventName,channelName,userId,new Gson().toJson(data));
    }

    public Event2(JsonObject json) {
        new JsonObject();
        this.json = json;
    }

    public final Object getProperty(String property) {
        switch (property)
        {
            case "data":
                // data is returned as the raw JsonElement, while the other names return strings;
                // an unknown name falls through to null.
                return this.json.get("data");
            case "event":
                return this.getEventName();
            case "channel":
                return this.getChannelName();
            case "user_id":
                return this.getUserId();
        }

        return null;
    }

    public static Event2 fromJson(String json) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.m = false;
        Gson gson = gsonBuilder.create();
        // The parsed object is kept as is, with no check that the four members exist.
        Event2 event2 = new Event2(gson.fromJson(json, JsonObject.class));
        return event2;
    }

    public final String getEventName() {
        // An absent member gives null; a present one must be readable with getAsString.
        return this.json.a.containsKey("event") ? this.json.get("event").getAsString() : null;
    }

    public final String getChannelName() {
        return this.json.a.containsKey("channel") ? this.json.get("channel").getAsString() : null;
    }

    public final String getUserId() {

        return this.json.a.containsKey("user_id") ? this.json.get("user_id").getAsString() : null;
    }

    public final String getData() {
        JsonElement json = this.json.get("data");


        // A string stored by the constructors comes back unchanged; a nested object or array is
        // re-serialised to text instead.
        if (json instanceof JsonPrimitive) {
            return json.getAsString();
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.g = true;
        gsonBuilder.m = false;
        Gson gson = gsonBuilder.create();
        return gson.toJson(json);
    }

    public final String toJson() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.m = false;
        return gsonBuilder.create().toJson(this.json);
    }

    @Override
    public final String toString() {
        return toJson();
    }
}
