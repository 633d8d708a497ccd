/*
 * Immutable key that pairs an int index with a boolean flag; equals and hashCode both cover the
 * two fields, so it works as a hash map or set key.
 */
package player.source;

public final class IndexFlagKey {

  public final boolean flag;
  public final int index;

  public IndexFlagKey(int index, boolean flag) {
    this.index = index;
    this.flag = flag;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || IndexFlagKey.class != o.getClass()) {
      return false;
    }
    IndexFlagKey that = (IndexFlagKey) o;
    return index == that.index && flag == that.flag;
  }

  @Override
  public int hashCode() {
    // Hash example: index 3 with flag true gives 31*3+1 = 94, and with flag false it gives 93.
    int result = index;
    result = 31 * result + (flag ? 1 : 0);
    return result;
  }
}
