/*
 * Supplies the current region as a fixed RegionDTO, built anew on every call.
 */
package com.cyrolio.data.repository;

import com.cyrolio.data.network.api.dto.RegionDTO;

public final class RegionProvider {
   public RegionProvider() {
   }
 
   public final RegionDTO getCurrentRegion() {
      return new RegionDTO(1, "GB", "Test", "UK_HELIX", "Europe/London");
   }

   public RegionProvider(int unused) {
   }
}
