/*
 * Orders collection items in descending order by one text field of each item's catch-up episode,
 * chosen by sortKey. compare reads the same key-selected strings as the ascending comparator, but
 * it takes the first value from b and the second from a. Swapping the arguments this way inverts
 * every compareValues result.
 */
package com.cyrolio.data.repository;

import kotlin.comparisons.ComparisonsKt;

import com.cyrolio.data.network.api.dto.CollectionEpisodeDTO;
import com.cyrolio.data.network.api.dto.RelationalCollectionItemDTO;

import java.util.Comparator;

/**
 * Both arguments must be RelationalCollectionItemDTO instances, or the casts throw
 * ClassCastException.
 */
public final class ReversedCollectionItemComparator implements Comparator {
   public ReversedCollectionItemComparator(String sortKey) {
      this.sortKey = sortKey;
   }
@Override
   public final int compare(Object a, Object b) {
      String secondValue = null;
      String sortKey = this.sortKey;
      // Reversed order: the second argument's value is read first
      RelationalCollectionItemDTO item = (RelationalCollectionItemDTO)b;
      String firstValue;
      if (sortKey != null) {
      // Keys are case-sensitive. A null sortKey or an unknown key yields null for this side.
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

      // Reads a's value into the second slot, which completes the swap.
      item = (RelationalCollectionItemDTO)a;
      if (sortKey != null) {
      // With no default branch, an unknown key leaves secondValue null, so all items compare
      // equal.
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

      // With key "name", a "Alpha" and b "Beta" compare "Beta" to "Alpha" and give a positive
      // result, so a sorts after b. An item without a value yields null, which puts it last.
      return ComparisonsKt.compareValues(firstValue, secondValue);
   }

   /**
    * Fixed at construction and may be null.
    */
   public final String sortKey;
}
