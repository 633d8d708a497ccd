/*
 * An empty interface; implementing it only tags a class with this type.
 */
package markers;

public interface Marker {
}
