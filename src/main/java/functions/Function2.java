package functions;

import kotlin.Function;

/**
 * Lambda of two untyped arguments; argument order matters to implementations.
 */
public interface Function2 extends Function {
    Object invoke(Object p1, Object p2);
}
