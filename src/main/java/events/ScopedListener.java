/*
 * Adds no methods to BaseListener; implementers still supply only onEvent.
 */
package events;

public interface ScopedListener extends BaseListener {
}
