package functions;

import lambda.ContentLambda;

/**
 * Lambda of four untyped arguments; callers must cast the result.
 */
public interface Function4 extends ContentLambda {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
