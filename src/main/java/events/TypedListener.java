/*
 * Another empty subtype of BaseListener, set apart only by its type.
 */
package events;

public interface TypedListener extends BaseListener {

}
