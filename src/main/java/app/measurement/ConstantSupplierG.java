/*
 * Supplies a value on each get() call by reading GenreGridContent.genres and then returning
 * gb_2.zza() unchanged.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.gb_2;

import java.util.List;

public final class ConstantSupplierG implements ValueSupplier {
    public ConstantSupplierG() {}

    @Override
    public final Object get() {
        List list = GenreGridContent.genres;
        return gb_2.zza();
    }

    public ConstantSupplierG(int i) {}
}
