package functions;

import lambda.ContentLambda;

/**
 * Lambda of three untyped arguments; callers must cast the result.
 */
public interface Function3 extends ContentLambda {
    Object invoke(Object p1, Object p2, Object p3);
}
