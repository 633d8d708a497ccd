/*
 * Coroutine context element used as an exception handler; handleException is empty, so exceptions
 * handed to it are swallowed without logging or rethrow; both constructors only forward the key.
 */
package app.datacollector;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PollingExceptionHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public PollingExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    public PollingExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
