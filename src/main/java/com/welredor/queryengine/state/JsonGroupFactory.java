/*
 * Builds number-keyed groups from JSON. Each builder first parses every member of the JSON object
 * into a CRDTState with CrdtStateParser.parseState, keeping insertion order in a LinkedHashMap. It
 * then passes that map through indexByPath, which turns string keys into numbers and drops keys
 * that are not numeric. Finally it wraps the chosen group kind in a NumberGroup. The Object-typed
 * overrides from GroupFactory cast the key to Numeric and delegate to the typed builders.
 */
package com.welredor.queryengine.state;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class JsonGroupFactory implements GroupFactory {
    public static final JsonGroupFactory INSTANCE = new JsonGroupFactory();

    @Override // com.welredor.queryengine.state.GroupFactory
    public final CleanableState countLimit(int i, Object obj, JsonObject jsonObject) {
        // Throws ClassCastException if the key is not a Numeric; the same holds for the other two
        // overrides.
        return countLimit(i, (Numeric) obj, jsonObject);
    }

    @Override // com.welredor.queryengine.state.GroupFactory
    public final CleanableState uniqueLimit(int i, Object obj, JsonObject jsonObject) {
        return uniqueLimit(i, (Numeric) obj, jsonObject);
    }

    @Override // com.welredor.queryengine.state.GroupFactory
    public final CleanableState windowed(Object obj, JsonObject jsonObject) {
        return windowed((Numeric) obj, jsonObject);
    }

    // Keeps only entries whose key is made of digits and dots, keyed by the parsed number.
    public static HashMap indexByPath(LinkedHashMap map) {
        // Sized to the input with load factor 1.0, so the map does not need to grow while the kept
        // entries are added.
        HashMap indexByPath = new HashMap<>(map.size(), 1.0f);
        entries:
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Any character other than a digit or a dot skips the whole entry: a key like 1.5 is
            // kept, while 1e5 or -2 is dropped; Character.isDigit also accepts digits from
            // non-Latin scripts.
            CharSequence key = (CharSequence) entry.getKey();
            for (int i = 0; i < key.length(); i++) {
                char charAt = key.charAt(i);
                if (charAt != '.' && !Character.isDigit(charAt)) {
                    continue entries;
                }
            }
            CrdtStateParser parser = CrdtStateParser.INSTANCE;
            String path = (String) entry.getKey();
            parser.getClass();
            // If parseNumber returns equal keys for two paths, HashMap.put makes the later entry
            // in iteration order win.
            indexByPath.put(CrdtStateParser.parseNumber(path), entry.getValue());
        }
        return indexByPath;
    }

    public final CleanableState countLimit(int i, Numeric numeric, JsonObject groups) {
        // mapCapacity sizes the map so that every JSON member fits without rehashing.
        LinkedHashMap<String, CRDTState> states = new LinkedHashMap<>(MapsKt.mapCapacity(groups.size()));
        for (Map.Entry<String, JsonElement> entry : groups.entrySet()) {
            String key = entry.getKey();
            CrdtStateParser parser = CrdtStateParser.INSTANCE;
            JsonElement value = entry.getValue();
            parser.getClass();
            // Every member is parsed before any group exists, so the group is built from a
            // complete state map.
            states.put(key, CrdtStateParser.parseState(value));
        }
        // The limit and the numeric key go to CRDTGroup$CountLimit together with only the
        // numerically keyed states.
        CRDTGroup$CountLimit countLimit = new CRDTGroup$CountLimit(i, numeric, indexByPath(states));
        return new NumberGroup(countLimit);
    }

    public final CleanableState uniqueLimit(int i, Numeric numeric, JsonObject groups) {
        LinkedHashMap<String, CRDTState> states = new LinkedHashMap<>(MapsKt.mapCapacity(groups.size()));
        for (Map.Entry<String, JsonElement> entry : groups.entrySet()) {
            String key = entry.getKey();
            CrdtStateParser parser = CrdtStateParser.INSTANCE;
            JsonElement value = entry.getValue();
            parser.getClass();
            states.put(key, CrdtStateParser.parseState(value));
        }
        // Same parsing and filtering as countLimit; only the group kind differs.
        UniqueLimit uniqueLimit = new UniqueLimit(i, numeric, indexByPath(states));
        return new NumberGroup(uniqueLimit);
    }

    public final CleanableState windowed(Numeric numeric, JsonObject groups) {
        LinkedHashMap<String, CRDTState> states = new LinkedHashMap<>(MapsKt.mapCapacity(groups.size()));
        for (Map.Entry<String, JsonElement> entry : groups.entrySet()) {
            String key = entry.getKey();
            CrdtStateParser parser = CrdtStateParser.INSTANCE;
            JsonElement value = entry.getValue();
            parser.getClass();
            states.put(key, CrdtStateParser.parseState(value));
        }
        // Windowed takes no limit, only the key and the filtered states.
        Windowed windowed = new Windowed(numeric, indexByPath(states));
        return new NumberGroup(windowed);
    }
}
