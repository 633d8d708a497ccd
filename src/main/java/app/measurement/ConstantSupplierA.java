/*
 * Supplies a value on each get() call by returning whatever sb_2.zza() gives; both constructors do
 * nothing.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.sb_2;

public final class ConstantSupplierA implements ValueSupplier {
    public ConstantSupplierA() {}

    @Override
    public final Object get() {
        return sb_2.zza();
    }

    public ConstantSupplierA(int i) {}
}
