/*
 * An optional result type; map transforms a present value and value extracts it, with NoValue as
 * one implementation.
 */
package com.welredor.queryengine.state;

import kotlin.jvm.functions.Function1;

public interface ExtendedAlgebra {
    public static final ExtendedAlgebra$Companion Companion = ExtendedAlgebra$Companion.INSTANCE;

    <B> ExtendedAlgebra map(Function1<? super Object, ? extends B> function1);

    Object value();
}
