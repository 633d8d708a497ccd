package functions;

import lambda.ContentLambda;

/**
 * Lambda of two untyped arguments; argument order matters to implementations.
 */
public interface Function2 extends ContentLambda {
    Object invoke(Object p1, Object p2);
}
