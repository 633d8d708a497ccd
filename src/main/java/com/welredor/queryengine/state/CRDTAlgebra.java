/*
 * Declares three binary operations on CRDTState (append, delta and join) and supplies
 * CRDTStateMerger.INSTANCE as the implementation, both through the static invoke and through the
 * companion.
 */
package com.welredor.queryengine.state;

public interface CRDTAlgebra {
    public static final CRDTAlgebraCompanion Companion = CRDTAlgebraCompanion.INSTANCE;

    static CRDTAlgebra invoke() {
        Companion.getClass();
        return CRDTStateMerger.INSTANCE;
    }

    CRDTState append(CRDTState cRDTState, CRDTState cRDTState2);

    CRDTState delta(CRDTState cRDTState, CRDTState cRDTState2);

    CRDTState join(CRDTState cRDTState, CRDTState cRDTState2);
}
