/*
 * Exception handler element for coroutine contexts; its empty handleException means any exception
 * delivered here is ignored, and both constructors only store the given key via the superclass.
 */
package app.datacollector;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UploadExceptionHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public UploadExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    public UploadExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
