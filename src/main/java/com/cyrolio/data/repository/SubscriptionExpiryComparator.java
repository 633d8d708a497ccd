package com.cyrolio.data.repository;

import com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO;

import app.util.ComparableOrder;

import java.time.Instant;
import java.util.Comparator;

public final class SubscriptionExpiryComparator implements Comparator {
   public SubscriptionExpiryComparator() {
   }

   @Override
   public final int compare(Object a, Object b) {
      // Compares by whole epoch seconds, so expiries 10.2 s and 10.9 s after the epoch rank equal.
      // A null expiresAt is passed on as null.
      Instant firstExpiry = ((SubscriptionsResponseDTO.Subscription) a).expiresAt;
      Long firstSeconds = firstExpiry != null ? Long.valueOf(firstExpiry.getEpochSecond()) : null;
      Instant secondExpiry = ((SubscriptionsResponseDTO.Subscription) b).expiresAt;
      return ComparableOrder.compare(firstSeconds, secondExpiry != null ? Long.valueOf(secondExpiry.getEpochSecond()) : null);
   }

   public SubscriptionExpiryComparator(int unused) {
   }
}
