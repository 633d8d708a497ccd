/*
 * Shared implementations of map and value for ExtendedAlgebra, dispatching on the concrete kind.
 */
package com.welredor.queryengine.state;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

public abstract class ExtendedAlgebraKt {
    public static final <A, B> ExtendedAlgebra map(ExtendedAlgebra extendedAlgebra, Function1 function1) {
        // NoValue and ErrorValue pass through unchanged, so the function is never applied to them.
        if ((extendedAlgebra instanceof NoValue) || (extendedAlgebra instanceof ErrorValue)) {
            return extendedAlgebra;
        }
        // Any kind other than these three is rejected with NoWhenBranchMatchedException.
        if (!(extendedAlgebra instanceof ValueLeaf)) {
            throw new NoWhenBranchMatchedException();
        }
        return new ValueLeaf(function1.invoke(((ValueLeaf) extendedAlgebra).value));
    }

    public static final <A> A value(ExtendedAlgebra extendedAlgebra) {
        // Only a ValueLeaf yields its value; NoValue, ErrorValue and any other kind give null.
        ValueLeaf valueLeaf = extendedAlgebra instanceof ValueLeaf ? (ValueLeaf) extendedAlgebra : null;
        if (valueLeaf != null) {
            return (A) valueLeaf.value;
        }
        return null;
    }
}
