package functions;

import kotlin.Function;

/**
 * Lambda of five untyped arguments; callers must cast the result.
 */
public interface Function5 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
