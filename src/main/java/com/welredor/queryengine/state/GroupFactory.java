/*
 * Builds the three group kinds (count-limited, unique-limited and windowed) from a key and a JSON
 * object of serialized states; the two limited kinds also take an int limit.
 */
package com.welredor.queryengine.state;

import kotlinx.serialization.json.JsonObject;

public interface GroupFactory {
    CleanableState countLimit(int i, Object obj, JsonObject jsonObject);

    CleanableState uniqueLimit(int i, Object obj, JsonObject jsonObject);

    CleanableState windowed(Object obj, JsonObject jsonObject);
}
