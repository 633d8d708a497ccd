/*
 * Key that pairs an owner, compared by identity, with a string compared by value;
 * ClientRecord.registrations is looked up by it.
 */
package app.connection;

public final class ApiKey2 {
    public final Object owner;
    public final String key;

    public ApiKey2(Object owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiKey2)) {
            return false;
        }
        ApiKey2 apiKey2 = (ApiKey2) obj;
        return this.owner == apiKey2.owner && this.key.equals(apiKey2.key);
    }

    @Override
    public final int hashCode() {
        // The identity hash matches the == test in equals, so two owners with equal content still
        // give different keys. A null key throws NullPointerException here and in equals.
        return (System.identityHashCode(this.owner) * 31) + this.key.hashCode();
    }

    public final String toIdString() {
        // For example, key "loc" with an owner whose identity hash is 12345 gives "loc@12345".
        return this.key + "@" + System.identityHashCode(this.owner);
    }
}
