/*
 * Get-or-create cache held through a SoftReference. The cached value is returned while the
 * collector keeps it; once it is cleared or was stored as null, the factory runs again. The method
 * is synchronized, so two callers never create a value at once.
 */
package app.serial;

import java.lang.ref.SoftReference;
import kotlin.jvm.functions.Function0;

public final class SoftLazyCache {
    public final synchronized Object getOrCreate(Function0 factory) {
        Object cached = this.softRef.get();
        if (cached != null) {
            return cached;
        }
        Object created = factory.invoke();
        this.softRef = new SoftReference<>(created);
        return created;
    }

    public volatile SoftReference softRef;
}
