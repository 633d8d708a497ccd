package ad.vast.impl

import com.obleno.dalteren.internal.model.MultipleKeyWordParams

internal class KeyWordParamsCounter {
  // Reads and writes the shared counter kept in MultipleKeyWordParams
  internal var currentInt: Int
    get() = MultipleKeyWordParams.d
    set(value) {
      MultipleKeyWordParams.d = value
    }

  /**
   * Pre-increment means a counter at 7 becomes 8 and 8 is returned. Setting currentInt changes
   * what the next call yields.
   */
  internal fun getNewId(): Int = ++MultipleKeyWordParams.d
}
