/*
 * Supplies a value on each get() call by reading GenreGridContent.genres and then returning
 * aa_2.zzs() unchanged.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.aa_2;

import java.util.List;

public final class ConstantSupplierF implements ValueSupplier {
    public ConstantSupplierF() {}

    @Override
    public final Object get() {
        List list = GenreGridContent.genres;
        return aa_2.zzs();
    }

    public ConstantSupplierF(int i) {}
}
