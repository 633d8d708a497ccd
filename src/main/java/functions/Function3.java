package functions;

import kotlin.Function;

/**
 * Lambda of three untyped arguments; callers must cast the result.
 */
public interface Function3 extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
