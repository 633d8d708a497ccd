/*
 * Holds the NONE constant, which is 0; both constructors do nothing, and the int argument is
 * ignored.
 */
package sdk.startup;

public final class DefaultValues {

    public static final int NONE = 0;

    public DefaultValues() {
    }

    public DefaultValues(int i) {
    }
}
