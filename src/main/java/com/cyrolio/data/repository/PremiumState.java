/*
 * An immutable pair of premium flags with equality, hashing and text form based on its fields. The
 * mask-taking constructor applies a default and always clears premiumEnabled.
 */
package com.cyrolio.data.repository;

public final class PremiumState {
   public final boolean isPremiumOnly;
   public final boolean premiumEnabled;

   // Bit 0 of defaultsMask selects the default for isPremiumOnly; premiumEnabled is always false
   public PremiumState(boolean isPremiumOnly, int defaultsMask) {
      // With a mask of 1, PremiumState(true, 1) gives isPremiumOnly false. With a mask of 0 or 2,
      // the argument is kept.
      this((defaultsMask & 1) != 0 ? false : isPremiumOnly, false);
   }

   public PremiumState(boolean isPremiumOnly, boolean premiumEnabled) {
      this.isPremiumOnly = isPremiumOnly;
      this.premiumEnabled = premiumEnabled;
   }
@Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PremiumState)) {
         return false;
      } else {
         PremiumState state = (PremiumState)other;
         if(this.isPremiumOnly != state.isPremiumOnly) {
            return false;
         } else {
            return this.premiumEnabled == state.premiumEnabled;
         }
      }
   }
@Override
   public int hashCode() {
      // Hashes combine as 31 times the first flag's hash plus the second's, consistent with equals
      // comparing both flags.
      return Boolean.hashCode(this.isPremiumOnly) * 31 + Boolean.hashCode(this.premiumEnabled);
   }
   @Override
   public String toString() {
      return "PremiumState(isPremiumOnly=" + this.isPremiumOnly + ", premiumEnabled=" + this.premiumEnabled + ")";
   }
}
