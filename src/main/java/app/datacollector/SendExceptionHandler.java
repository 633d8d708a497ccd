/*
 * Acts as a CoroutineExceptionHandler whose handleException does nothing, so exceptions it
 * receives are dropped silently; either constructor just hands the supplied key to
 * AbstractCoroutineContextElement.
 */
package app.datacollector;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SendExceptionHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public SendExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    public SendExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
