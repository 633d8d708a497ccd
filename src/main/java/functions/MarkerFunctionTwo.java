package functions;

import lambda.ContentLambda;

/**
 * Declares no method of its own; it only marks a ContentLambda type.
 */
public interface MarkerFunctionTwo extends ContentLambda {
}
