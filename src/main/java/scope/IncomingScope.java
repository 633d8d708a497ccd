/*
 * Coroutine scope whose implementers must also supply getIncoming, returning j_2, besides the
 * coroutine context.
 */
package scope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.j_2;

public interface IncomingScope extends CoroutineScope {
  public abstract j_2 getIncoming();

  @Override
  public abstract CoroutineContext getCoroutineContext();
}
