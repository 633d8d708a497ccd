/*
 * Maps each Lifecycle.Event ordinal to a switch case number: ON_STOP gives 1, ON_START gives 2,
 * and every other event keeps 0.
 */
package my;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
  // Switch cases for Lifecycle.Event, indexed by ordinal
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[Lifecycle.Event.values().length];
    // A NoSuchFieldError here is caught, which leaves that slot at 0 and still lets the next store
    // run.
    try {
      mapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    $EnumSwitchMapping$0 = mapping;
  }
}
