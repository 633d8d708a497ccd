package functions;

import kotlin.Function;

/**
 * Lambda of one untyped argument; callers must cast the result.
 */
public interface Function1 extends Function {
    Object invoke(Object p1);
}
