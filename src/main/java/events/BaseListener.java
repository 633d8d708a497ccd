/*
 * Adds no methods; it only narrows BasicListener into a shared listener base.
 */
package events;

public interface BaseListener extends BasicListener {
}
