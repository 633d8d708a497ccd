/*
 * Holds one shared RegionProvider, created when the class initialises, and a static method that
 * returns that same instance.
 */
package com.cyrolio.data;

import com.cyrolio.data.repository.RegionProvider;

public abstract class RegionRepositoryHolder {
   public static final RegionProvider regionRepo = new RegionProvider(0);

   public static final RegionProvider access$getRegionRepo$p() {
      return regionRepo;
   }
}
