/*
 * A comparable number that can be added, multiplied, unwrapped to a Number or converted to
 * FloatNumber.
 */
package com.welredor.queryengine.state;

public interface Numeric extends Comparable {
    Number getNumber();

    Numeric plus(Numeric numeric);

    Numeric times(Numeric numeric);

    FloatNumber toFloat();
}
