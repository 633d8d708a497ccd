/*
 * Coroutine exception handler element with an empty handleException, so any exception routed to it
 * is discarded; the two constructors differ only in the key type passed to the superclass.
 */
package app.datacollector;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RequestExceptionHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public RequestExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    public RequestExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
