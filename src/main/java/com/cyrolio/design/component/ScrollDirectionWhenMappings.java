/*
 * Maps each ScrollDirection ordinal to a case number, 1 for Left and 2 for Right, filled once in
 * the static block.
 */
package com.cyrolio.design.component;

/** Maps {@link ScrollDirection} constants to switch case indexes. */
public abstract class ScrollDirectionWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ScrollDirection.values().length];
        // A missing constant's NoSuchFieldError is swallowed, which leaves that slot at 0.
        try {
            mapping[ScrollDirection.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ScrollDirection.Right.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
