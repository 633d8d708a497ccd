/*
 * Serializable wrapper that decodes a JSON object's brands array into a list of BrandDto.
 */
package zendesk.eltero.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
public data class BrandsDto(
    val brands: List<BrandDto>
)
