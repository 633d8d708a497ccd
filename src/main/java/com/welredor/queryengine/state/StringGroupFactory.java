/*
 * Builds string-keyed groups from JSON, as the counterpart of JsonGroupFactory. Each builder
 * parses every member of the JSON object into a CRDTState with CrdtStateParser.parseState. It
 * keeps the original string keys in insertion order and wraps the resulting count-limited,
 * unique-limited or windowed group in a StringGroup. The Object-typed GroupFactory overrides cast
 * the key to String and delegate, so a key of another type fails with ClassCastException.
 */
package com.welredor.queryengine.state;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class StringGroupFactory implements GroupFactory {
    public static final StringGroupFactory INSTANCE = new StringGroupFactory();

    @Override // com.welredor.queryengine.state.GroupFactory
    public final CleanableState countLimit(int i, Object obj, JsonObject jsonObject) {
        return countLimit(i, (String) obj, jsonObject);
    }

    @Override // com.welredor.queryengine.state.GroupFactory
    public final CleanableState uniqueLimit(int i, Object obj, JsonObject jsonObject) {
        return uniqueLimit(i, (String) obj, jsonObject);
    }

    @Override // com.welredor.queryengine.state.GroupFactory
    public final CleanableState windowed(Object obj, JsonObject jsonObject) {
        return windowed((String) obj, jsonObject);
    }

    public final CleanableState countLimit(int i, String str, JsonObject groups) {
        // Keys are kept verbatim: unlike JsonGroupFactory, no key is dropped or converted, so a
        // member named abc stays in the group.
        Map<String, CRDTState> states = new LinkedHashMap<>(MapsKt.mapCapacity(groups.size()));
        for (Map.Entry<String, JsonElement> entry : groups.entrySet()) {
            String key = entry.getKey();
            CrdtStateParser parser = CrdtStateParser.INSTANCE;
            JsonElement value = entry.getValue();
            parser.getClass();
            // The source is already a map, so each JSON member yields exactly one state and no key
            // repeats.
            states.put(key, CrdtStateParser.parseState(value));
        }
        // The string key is passed as a Comparable, together with the limit and the parsed states.
        CRDTGroup$CountLimit countLimit = new CRDTGroup$CountLimit(i, (Comparable) str, states);
        return new StringGroup(countLimit);
    }

    public final CleanableState uniqueLimit(int i, String str, JsonObject groups) {
        Map<String, CRDTState> states = new LinkedHashMap<>(MapsKt.mapCapacity(groups.size()));
        for (Map.Entry<String, JsonElement> entry : groups.entrySet()) {
            String key = entry.getKey();
            CrdtStateParser parser = CrdtStateParser.INSTANCE;
            JsonElement value = entry.getValue();
            parser.getClass();
            states.put(key, CrdtStateParser.parseState(value));
        }
        // Same parsing as countLimit; only the group kind differs.
        UniqueLimit uniqueLimit = new UniqueLimit(i, (Comparable) str, states);
        return new StringGroup(uniqueLimit);
    }

    public final CleanableState windowed(String str, JsonObject groups) {
        Map<String, CRDTState> states = new LinkedHashMap<>(MapsKt.mapCapacity(groups.size()));
        for (Map.Entry<String, JsonElement> entry : groups.entrySet()) {
            String key = entry.getKey();
            CrdtStateParser parser = CrdtStateParser.INSTANCE;
            JsonElement value = entry.getValue();
            parser.getClass();
            states.put(key, CrdtStateParser.parseState(value));
        }
        // Windowed takes no limit, only the key and the states.
        Windowed windowed = new Windowed((Comparable) str, states);
        return new StringGroup(windowed);
    }
}
