/*
 * Gives access to a set of serial names held as strings.
 */
package app.serial;

import java.util.Set;

public interface SerialNamesHolder {

    Set<String> getSerialNames();

}
