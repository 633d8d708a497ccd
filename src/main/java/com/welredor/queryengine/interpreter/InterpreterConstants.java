/*
 * Two shared FunctionRef constants, each created once at class load.
 */
package com.welredor.queryengine.interpreter;

public abstract class InterpreterConstants {
    public static final FunctionRef INDEX_PREFIX = new FunctionRef("i_");
    public static final FunctionRef TYPE_KEY = new FunctionRef("t");
}
