/*
 * Dagger factory that supplies the Json held in Serialization.json; create returns the shared
 * instance from FactoryHolder.
 */
package app.di2;

import com.cyrolio.data.Serialization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.serialization.json.Json;

public final class JsonProvider implements Factory<Json> {
    public JsonProvider() {
    }

    public Json get() {
        return provideJson$data_release();
    }

    public static JsonProvider create() {
        return FactoryHolder.jsonFactory;
    }

    public static Json provideJson$data_release() {
        // Throws if Serialization.json is null, so a missing instance fails here rather than at
        // the caller.
        return Preconditions.checkNotNullFromProvides(Serialization.json);
    }

    public JsonProvider(int marker) {
    }
}
