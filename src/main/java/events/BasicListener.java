/*
 * Adds nothing to EventListener, so implementers supply only onEvent.
 */
package events;

public interface BasicListener extends EventListener {
}
