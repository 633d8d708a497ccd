/*
 * Holds the values {1, 2, 3}; copyPrefix(2) returns {1, 2}, while a len above 3 throws.
 */
package app.switchmap;

public abstract class OrdinalTable {
  public static final int[] values = new int[] {1, 2, 3};
  public static int[] copyPrefix(int len) {
    int[] result = new int[len];
    System.arraycopy(values, 0, result, 0, len);
    return result;
  }
}
