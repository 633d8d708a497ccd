/*
 * Orders collection items in ascending order by one text field of each item's catch-up episode,
 * where the field is chosen by the sortKey given at construction. compare casts both arguments to
 * RelationalCollectionItemDTO, pulls a string from each through the same key switch, and passes
 * the pair to Kotlin's compareValues. Timestamps are compared as strings, so their order follows
 * character order.
 */
package com.cyrolio.data.repository;

import kotlin.comparisons.ComparisonsKt;

import com.cyrolio.data.network.api.dto.CollectionEpisodeDTO;
import com.cyrolio.data.network.api.dto.RelationalCollectionItemDTO;

import java.util.Comparator;

/**
 * The class is declared with a raw Comparator, so compare accepts any objects. Each argument must
 * be a RelationalCollectionItemDTO, or the cast throws ClassCastException.
 */
public final class CollectionItemComparator implements Comparator {
   public CollectionItemComparator(String sortKey) {
      this.sortKey = sortKey;
   }
@Override
   public final int compare(Object a, Object b) {
      String secondValue = null;
      // A String switch on a null value would throw, so the null check below guards this local
      // copy of sortKey.
      String sortKey = this.sortKey;
      RelationalCollectionItemDTO item = (RelationalCollectionItemDTO)a;
      String firstValue;
      // A null or unrecognised sortKey, or an item with no episode, yields null for this side, and
      // that null is passed to compareValues as is (null first).
      if (sortKey != null) {
      // Keys are matched with equals, so they are case-sensitive: "Name" falls to default and
      // gives null.
      switch (sortKey) {
         case "airedAt":
            CollectionEpisodeDTO firstEpisode = item.getCatchUpEpisode();
            if (firstEpisode != null) {
               firstValue = firstEpisode.createdAt;
            } else {
               firstValue = null;
            }
            break;
         case "name":
            firstEpisode = item.getCatchUpEpisode();
            if (firstEpisode != null) {
               firstValue = firstEpisode.name;
            } else {
               firstValue = null;
            }
            break;
         case "expiresAt":
            firstEpisode = item.getCatchUpEpisode();
            if (firstEpisode != null) {
               firstValue = firstEpisode.expiresAt;
            } else {
               firstValue = null;
            }
            break;
         case "createdAt":
            firstEpisode = item.getCatchUpEpisode();
            if (firstEpisode != null) {
               firstValue = firstEpisode.createdAt;
            } else {
               firstValue = null;
            }
            break;
         default:
            firstValue = null;
      }
      } else {
         firstValue = null;
      }

      // The same local is reused for the second item, and the same key is applied to it.
      item = (RelationalCollectionItemDTO)b;
      if (sortKey != null) {
      // This switch has no default, so an unknown key leaves secondValue at its initial null.
      switch (sortKey) {
         case "airedAt":
            CollectionEpisodeDTO secondEpisode = item.getCatchUpEpisode();
            secondValue = secondEpisode != null?secondEpisode.createdAt:null;
            break;
         case "name":
            secondEpisode = item.getCatchUpEpisode();
            secondValue = secondEpisode != null?secondEpisode.name:null;
            break;
         case "expiresAt":
            secondEpisode = item.getCatchUpEpisode();
            secondValue = secondEpisode != null?secondEpisode.expiresAt:null;
            break;
         case "createdAt":
            secondEpisode = item.getCatchUpEpisode();
            secondValue = secondEpisode != null?secondEpisode.createdAt:null;
      }
      }

      // How the two strings are ordered, including nulls, is decided by compareValues.
      return ComparisonsKt.compareValues(firstValue, secondValue);
   }

   /**
    * The sort key is fixed at construction and may be null. In that case every item compares
    * equal.
    */
   public final String sortKey;
}
