/*
 * Keeps an app color palette as Compose snapshot state, so composables that read a slot recompose
 * when it changes. Constructor arguments only seed that state. After that the palette changes in
 * place through updateColorsFrom, which copies the state-backed slots from another instance, so
 * one long-lived object can switch themes. Alias getters such as background and surface read those
 * slots on each access and so follow updates, while overlay and red are fixed values that no
 * update touches.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

@Stable
class AppColors(
    primary500to300: Color,
    primary50to800: Color,
    primary700to100: Color,
    neutral1000to0: Color,
    neutral0to1000: Color,
    neutral0to0: Color,
    neutral1000to1000: Color,
    neutral50to850: Color,
    neutral150to150: Color,
    neutral150to750: Color,
    neutral750to750: Color,
    neutral650to350: Color,
    pink: Color,
    aqua: Color,
    purple500: Color,
    error: Color,
    callout: Color,
    success: Color,
    warning: Color,
    light: Boolean
) {

    /**
     * These are plain vals, not state, so updateColorsFrom leaves overlay and red unchanged.
     */
    val overlay: Color = Color(0x7D160E21)
    val red = Color(0xFFDC3044)

    /** Names some callers use for slots above, and neutral steps read from the palette. */
    val background: Color get() = neutral0to1000
    val surface: Color get() = neutral50to850
    val destructive: Color get() = error
    val primaryTextLightThemeLight: Color get() = neutral1000to0
    /**
     * This is chosen on every read from isLight, so after updateColorsFrom flips isLight it
     * returns the other neutral step without storing anything.
     */
    val neutral250to550: Color get() = if (isLight) neutral300 else neutral600
    val neutral150to600: Color get() = if (isLight) neutral150 else neutral600

    /**
     * Each slot is backed by mutableStateOf with a private setter, so outside code can only read
     * it and changes arrive through updateColorsFrom.
     */
    var primary500to300: Color by mutableStateOf(primary500to300)
        private set

    var primary50to800: Color by mutableStateOf(primary50to800)
        private set

    var primary700to100: Color by mutableStateOf(primary700to100)
        private set

    var neutral1000to0: Color by mutableStateOf(neutral1000to0)
        private set

    var neutral0to1000: Color by mutableStateOf(neutral0to1000)
        private set

    var neutral0to0: Color by mutableStateOf(neutral0to0)
        private set

    var neutral1000to1000: Color by mutableStateOf(neutral1000to1000)
        private set

    var neutral50to850: Color by mutableStateOf(neutral50to850)
        private set

    var neutral150to150: Color by mutableStateOf(neutral150to150)
        private set

    var neutral150to750: Color by mutableStateOf(neutral150to750)
        private set

    var neutral750to750: Color by mutableStateOf(neutral750to750)
        private set

    var neutral650to350: Color by mutableStateOf(neutral650to350)
        private set

    var pink: Color by mutableStateOf(pink)
        private set

    var aqua: Color by mutableStateOf(aqua)
        private set

    var purple500: Color by mutableStateOf(purple500)
        private set

    var error: Color by mutableStateOf(error)
        private set

    /**
     * Unlike most slots, callout has an internal setter, so code in this module can change it
     * alone without copying a whole palette.
     */
    var callout: Color by mutableStateOf(callout)
        internal set

    var success: Color by mutableStateOf(success)
        private set

    var warning: Color by mutableStateOf(warning)
        private set

    /**
     * This starts from the constructor's light flag. The getters that branch on isLight read it on
     * each call, so changing it switches their result.
     */
    var isLight: Boolean by mutableStateOf(light)
        internal set

    /**
     * This can only be read during composition, and its colors come from searchBarColors() on each
     * read rather than being stored.
     */
    val searchBar: SearchBarColors @Composable get() = searchBarColors()

    val searchBarInputField: TextFieldColors
        @Composable
        get() = searchBarInputFieldColors()

    /**
     * Assigns other's values into this object's state instead of replacing the object, so readers
     * holding this instance recompose with the new colors. The other instance is only read.
     */
    fun updateColorsFrom(other: AppColors) {
        primary500to300 = other.primary500to300
        primary50to800 = other.primary50to800
        primary700to100 = other.primary700to100
        neutral1000to0 = other.neutral1000to0
        neutral0to1000 = other.neutral0to1000
        neutral0to0 = other.neutral0to0
        neutral1000to1000 = other.neutral1000to1000
        neutral50to850 = other.neutral50to850
        neutral150to150 = other.neutral150to150
        neutral150to750 = other.neutral150to750
        neutral750to750 = other.neutral750to750
        neutral650to350 = other.neutral650to350
        pink = other.pink
        aqua = other.aqua
        purple500 = other.purple500
        error = other.error
        success = other.success
        warning = other.warning
        isLight = other.isLight
        callout = other.callout
    }
}
