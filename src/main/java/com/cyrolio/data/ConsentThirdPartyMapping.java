/*
 * Builds an array once, at class initialisation, that is indexed by ConsentThirdParty ordinal and
 * holds a case number from 1 to 7 for each listed party.
 */
package com.cyrolio.data;

import com.cyrolio.domain.consent.ConsentThirdParty;

// Ordinal lookup table for switches over ConsentThirdParty.
public abstract class ConsentThirdPartyMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // The array is sized from values(), so every ordinal has a slot. Parties not listed, or
      // whose constant is missing at run time, keep 0. For example, FIREBASE maps to 4 here but to
      // 5 in AnalyticsEnumMappings.
      int[] mapping = new int[ConsentThirdParty.values().length];
      try {
         mapping[ConsentThirdParty.OBLENO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ConsentThirdParty.BRAZE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ConsentThirdParty.NORRILOR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ConsentThirdParty.FIREBASE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ConsentThirdParty.WELREDOR.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ConsentThirdParty.ZENDESK.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ConsentThirdParty.DYNATRACE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
