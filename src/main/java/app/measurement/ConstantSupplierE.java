/*
 * Supplies a value on each get() call by casting aa_2.zzas() to int, so callers receive a boxed
 * Integer.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.aa_2;

import java.util.List;

public final class ConstantSupplierE implements ValueSupplier {
    public ConstantSupplierE() {}

    @Override
    public final Object get() {
        List list = GenreGridContent.genres;
        return (int) aa_2.zzas();
    }

    public ConstantSupplierE(int i) {}
}
