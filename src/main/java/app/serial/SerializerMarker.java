/*
 * Empty abstract class with no members.
 */
package app.serial;

public abstract class SerializerMarker {
}
