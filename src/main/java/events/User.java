/*
 * An immutable user holding an id and an optional JSON string of user info. Equality and hashing
 * are based on both fields.
 */
package events;

import com.google.gson.Gson;

import java.util.Objects;

public class User {

    public static final Gson gson  = new Gson();
    public final String id;
    public final String data;

    public User(String id, String data) {
        this.id = id;
        this.data = data;
    }

    public final String getInfo() {
        return this.data;
    }

    public final <V> V getInfo(Class<V> info) {
        // Parses data again on each call with the shared Gson instance; the result is not cached.
        return gson.fromJson(this.data,info);
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // id must be non-null here and in equals; a null data adds 0, which matches the null
        // handling of Objects.equals in equals.
        return this.id.hashCode() + (this.data != null ? this.data.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof User && this.id.equals(((User) obj).id) && Objects.equals(this.data, ((User) obj).data);
    }

    @Override
    public final String toString() {
        return "[User id=" + this.id + ", data=" + this.data + "]";
    }
}
