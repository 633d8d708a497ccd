/*
 * Holds the app theme's corner shapes as a data class whose constructor takes the base radii and
 * whose body maps role names onto them. The size names run opposite to the radii: small is 16.dp,
 * large 8.dp and extraLarge 4.dp. Each role field is read from the base values when an instance is
 * built, so a copy with a new base radius also moves every role tied to it.
 */
package app.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * tagBoxPill defaults to the large passed in the same call, but copy(large = x) keeps the old
 * tagBoxPill because copy passes its current value.
 */
data class Shapes(
    val extraSmall: CornerBasedShape = RoundedCornerShape(24.dp),
    val extraSmallRoundedTop: CornerBasedShape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp
    ),
    val extraSmallRoundedBottom: CornerBasedShape = RoundedCornerShape(
        bottomEnd = 24.dp,
        bottomStart = 24.dp
    ),
    val small: CornerBasedShape = RoundedCornerShape(16.dp),
    val medium: CornerBasedShape = RoundedCornerShape(12.dp),
    val large: CornerBasedShape = RoundedCornerShape(8.dp),
    val venti: CornerBasedShape = RoundedCornerShape(6.dp),
    val extraLarge: CornerBasedShape = RoundedCornerShape(4.dp),
    val extraExtraLarge: CornerBasedShape = RoundedCornerShape((0.907749f).dp),
    val button: CornerBasedShape = CircleShape,
    val tagBoxPill: CornerBasedShape = large,
    val bottomArcShape: Shape = OvalShadowShape(),
    val hardCorner: Shape = RoundedCornerShape(0)
) {
    // Names callers read, each one of the radii above.
    val circle = button
    /**
     * Body fields sit outside the constructor, so they take no part in equals, hashCode or copy's
     * parameters.
     */
    val disc = button
    val badge = button
    val rounded = button
    val searchBar = extraSmall
    val dialogShape = small
    val snackbar = small
    val hero = small
    val card = medium
    val cardShape = medium
    val iconShape = button
    val menu = medium
    val bar = medium
    val pagerAsTePager = medium
    val surfaceShape = medium
    val artwork = large
    val image = large
    val imageCorner = large
    val imageShape = large
    val showImageShape = large
    val stationImageShape = large
    val thumbnail = large
    val logo = large
    val roundedSquare = large
    val input = large
    val item = large
    val m = large
    val cornerShape = large
    val defaultShape = large
    val loadingShape = large
    /**
     * tag and tagShape follow venti (6.dp), not tagBoxPill, so changing one leaves the other as it
     * was.
     */
    val tag = venti
    val tagShape = venti
    val checkboxShape = extraLarge
    val micro = extraLarge
}
