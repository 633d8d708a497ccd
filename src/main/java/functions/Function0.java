package functions;

import kotlin.Function;

/**
 * Lambda taking no arguments; callers must cast the Object result.
 */
public interface Function0 extends Function {
    Object invoke();
}
