package functions;

import lambda.ContentLambda;

/**
 * Lambda taking no arguments; callers must cast the Object result.
 */
public interface Function0 extends ContentLambda {
    Object invoke();
}
