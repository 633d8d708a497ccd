/*
 * Stateless class whose two constructors do nothing; the int argument is ignored.
 */
package placeholder;

public final class EmptyMarker {
    public EmptyMarker() {}

    public EmptyMarker(int i) {}
}
