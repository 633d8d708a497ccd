package functions;

import kotlin.Function;

/**
 * Lambda of four untyped arguments; callers must cast the result.
 */
public interface Function4 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
