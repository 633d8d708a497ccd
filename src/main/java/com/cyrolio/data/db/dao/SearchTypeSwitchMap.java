/*
 * Maps each SearchType constant's ordinal to a fixed case number from 1 to 8. A switch can then
 * branch on these numbers instead of on ordinals, which depend on declaration order.
 */
package com.cyrolio.data.db.dao;

import com.cyrolio.domain.model.SearchType;

// Ordinal lookup table used by switches over SearchType.
public abstract class SearchTypeSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // The array is sized from the enum's constants at class init. Any slot not set below stays 0,
    // which matches none of the cases 1 to 8.
    int[] mapping = new int[SearchType.values().length];
    // Each assignment has its own try. If a constant is missing at run time, only its slot stays 0
    // and the remaining constants still get their numbers.
    try {
      mapping[SearchType.ALL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[SearchType.STATION.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[SearchType.EPISODE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[SearchType.SHOW.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[SearchType.PODCAST_SHOW.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[SearchType.PODCAST_EPISODE.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[SearchType.COLLECTION.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[SearchType.UNKNOWN.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    // Published only after every slot is filled, as part of static initialization.
    $EnumSwitchMapping$0 = mapping;
  }
}
