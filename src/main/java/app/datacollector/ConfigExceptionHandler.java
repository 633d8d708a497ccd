/*
 * Coroutine context element acting as an exception handler whose handleException body is empty, so
 * any exception delivered to it is dropped; both constructors only pass the element key to the
 * superclass.
 */
package app.datacollector;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ConfigExceptionHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public ConfigExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    public ConfigExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
