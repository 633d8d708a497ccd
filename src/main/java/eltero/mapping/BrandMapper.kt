/*
 * Maps a BrandDto to a Brand, passing b, c and d unchanged.
 */
package eltero.mapping

import guide.Brand
import zendesk.eltero.android.internal.rest.model.BrandDto

internal fun BrandDto.toBrand(): Brand {
    return Brand(
        channelId = b,
        subdomain = c,
        hostMapping = d
    )
}
