/*
 * Singleton for an absent result; map returns it unchanged and value returns null, both through
 * the shared helpers in ExtendedAlgebraKt.
 */
package com.welredor.queryengine.state;

import kotlin.jvm.functions.Function1;

public final class NoValue implements ExtendedAlgebra {
    public static final NoValue INSTANCE = new NoValue();

    @Override // com.welredor.queryengine.state.ExtendedAlgebra
    public final <B> ExtendedAlgebra map(Function1 function1) {
        return ExtendedAlgebraKt.map(this, function1);
    }

    @Override // com.welredor.queryengine.state.ExtendedAlgebra
    public final Void value() {
        return (Void) ExtendedAlgebraKt.value(this);
    }
}
