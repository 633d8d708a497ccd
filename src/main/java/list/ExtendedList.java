/*
 * Combines the standard List contract with vt.a_2, adding no members of its own.
 */
package list;

import java.util.List;

public interface ExtendedList<E> extends List<E>, vt.a_2 {
}
