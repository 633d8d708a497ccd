package functions;

import lambda.ContentLambda;

/**
 * Lambda of one untyped argument; callers must cast the result.
 */
public interface Function1 extends ContentLambda {
    Object invoke(Object p1);
}
