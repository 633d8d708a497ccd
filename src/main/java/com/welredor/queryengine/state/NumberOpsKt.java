/*
 * Arithmetic on Numeric that stays integral only when both operands are IntNumber.
 */
package com.welredor.queryengine.state;

public abstract class NumberOpsKt {
    public static final Numeric plus(Numeric numeric, Numeric numeric2) {
        // Any mixed pair is widened to double: IntNumber 2 plus FloatNumber 0.5 gives FloatNumber
        // 2.5, while 2 plus 3 gives IntNumber 5.
        return (!(numeric instanceof IntNumber) || !(numeric2 instanceof IntNumber)) ? new FloatNumber(numeric.getNumber().doubleValue() + numeric2.getNumber().doubleValue()) : new IntNumber(((IntNumber) numeric).value + ((IntNumber) numeric2).value);
    }

    public static final Numeric times(Numeric numeric, Numeric numeric2) {
        return (!(numeric instanceof IntNumber) || !(numeric2 instanceof IntNumber)) ? new FloatNumber(numeric.getNumber().doubleValue() * numeric2.getNumber().doubleValue()) : new IntNumber(((IntNumber) numeric).value * ((IntNumber) numeric2).value);
    }
}
