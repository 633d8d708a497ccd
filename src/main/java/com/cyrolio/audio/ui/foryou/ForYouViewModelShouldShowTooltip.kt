/*
 * Returns the flag unchanged, but first waits one second when it is true.
 */
package com.cyrolio.audio.ui.foryou

import kotlinx.coroutines.delay

internal suspend fun shouldShowMyLibraryTooltip(shouldShow: Boolean) =
    shouldShow.also { if (shouldShow) delay(1000) }
