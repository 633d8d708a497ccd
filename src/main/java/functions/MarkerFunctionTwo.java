package functions;

import kotlin.Function;

/**
 * Declares no method of its own; it only marks a kotlin.Function type.
 */
public interface MarkerFunctionTwo extends Function {
}
