package com.cyrolio.design.component;

import androidx.compose.ui.unit.Dp;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiscSize {
  SMALL(Dp.constructor_impl(72)),
  NORMAL(Dp.constructor_impl(96)),
  LARGE(Dp.constructor_impl(144));
  
  /**
   * Built once from values(), in declaration order SMALL, NORMAL, LARGE.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final float size;
  
  private DiscSize(float size) {
    this.size = size;
  }
  
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
  
  /**
   * Returns the raw dp value; for example LARGE gives 144, twice SMALL's 72.
   */
  public final float getSize_D9Ej5fM() {
    return this.size;
  }
}
