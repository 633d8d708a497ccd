/*
 * Operations on states: operation combines two lists of ExtendedAlgebra under a CountedValue, and
 * maybeTraverse merges two values with a given function.
 */
package com.welredor.queryengine.state;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface StateAlgebra {
    <A> A maybeTraverse(A a, A a2, Function2<? super A, ? super A, ? extends A> function2);

    List<ExtendedAlgebra> operation(CountedValue countedValue, List<? extends ExtendedAlgebra> list, List<? extends ExtendedAlgebra> list2);
}
