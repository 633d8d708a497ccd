/*
 * Singleton holder whose invoke returns the shared CRDTStateMerger instance as the CRDTAlgebra.
 */
package com.welredor.queryengine.state;

public final class CRDTAlgebraCompanion {
    public static final CRDTAlgebraCompanion INSTANCE = new CRDTAlgebraCompanion();

    public final CRDTAlgebra invoke() {
        return CRDTStateMerger.INSTANCE;
    }
}
