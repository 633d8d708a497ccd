package com.cyrolio.data.repository;

import com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO;

import java.time.Instant;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SubscriptionExpiryComparator implements Comparator {
   public SubscriptionExpiryComparator() {
   }

   @Override
   public final int compare(Object a, Object b) {
      // Compares by whole epoch seconds, so times 10.2 s and 10.9 s after the epoch rank equal.
      // A null updatedAt is passed on as null, and null sorts first.
      Instant firstExpiry = ((SubscriptionsResponseDTO.Subscription) a).getUpdatedAt();
      Long firstSeconds = firstExpiry != null ? Long.valueOf(firstExpiry.getEpochSecond()) : null;
      Instant secondExpiry = ((SubscriptionsResponseDTO.Subscription) b).getUpdatedAt();
      return ComparisonsKt.compareValues(firstSeconds, secondExpiry != null ? Long.valueOf(secondExpiry.getEpochSecond()) : null);
   }

   public SubscriptionExpiryComparator(int unused) {
   }
}
