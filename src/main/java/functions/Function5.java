package functions;

import lambda.ContentLambda;

/**
 * Lambda of five untyped arguments; callers must cast the result.
 */
public interface Function5 extends ContentLambda {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
