package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.resource.FontIds

/**
 * The two families Typography sets, from the fonts that FontIds names.
 */
object AppFontFamilies {
    val mabryProFontFamily = FontFamily(
        Font(FontIds.mabry_pro_light, FontWeight.Light),
        Font(FontIds.mabry_pro_regular, FontWeight.Normal),
        Font(FontIds.mabry_pro_regular, FontWeight.Medium),
        Font(FontIds.mabry_pro_bold, FontWeight.Bold),
    )

    val manropeFontFamily = FontFamily(
        Font(FontIds.manrope_regular, FontWeight.Normal),
        Font(FontIds.manrope_medium, FontWeight.Medium),
        Font(FontIds.manrope_semibold, FontWeight.SemiBold),
        Font(FontIds.manrope_bold, FontWeight.Bold),
        Font(FontIds.manrope_extrabold, FontWeight.ExtraBold),
    )
}
