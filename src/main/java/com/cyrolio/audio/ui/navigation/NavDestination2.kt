/*
 * Sealed route base whose companion holds the "retries" and "failureType" argument key constants.
 */
package com.cyrolio.audio.ui.navigation

sealed class NavDestination2(val route: String) {
    companion object NavArgKey {
        const val RETRIES = "retries"
        const val FAILURE_TYPE = "failureType"
    }
}
