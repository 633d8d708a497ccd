/*
 * Declares the nested navigation route whose string is "region_settings".
 */
package com.cyrolio.audio.ui.navigation

data object RegionSettings : NestedRoute("region_settings")
