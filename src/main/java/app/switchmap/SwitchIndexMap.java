package app.switchmap;

public abstract class SwitchIndexMap {
  // Maps ordinals of the OrdinalTable values to switch case indices.
  public static final int[] indexMap;

  static {
    // Length is 3. Slots left at 0 fall to the switch default.
    int[] t = new int[OrdinalTable.copyPrefix(3).length];
    try {
      t[2] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    indexMap = t;
  }
}
