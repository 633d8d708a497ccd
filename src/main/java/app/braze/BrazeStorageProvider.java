/*
 * Implements a no-argument callback that branches on the id fixed at construction: id 0 passes the
 * stored object to b.a, and every other id passes it to b.b.
 */
package app.braze;

import com.braze.storage.b;

// Reads a value from the Braze storage selected by id.
public final class BrazeStorageProvider implements ut.a_2 {
    public final int id;
    public final b storage;

    public BrazeStorageProvider(b storage, int i) {
        this.id = i;
        this.storage = storage;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        b storage = this.storage;
        switch (i) {
            case 0:
                return b.a(storage);
            default:
                return b.b(storage);
        }
    }
}
