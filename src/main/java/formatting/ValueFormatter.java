/*
 * Contract for writing a value into an Appendable, propagating write failures as IOException.
 */
package formatting;

import java.io.IOException;

public interface ValueFormatter {
    void format(Object obj, Appendable appendable, boolean flag) throws IOException;
}
