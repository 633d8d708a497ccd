/*
 * Records one ad request: the provider and the cohorts attached, with a time.
 */
package com.welredor.android.debug

import java.util.Date

data class AdRequest(
    val provider: String,
    val cohortsAttached: List<String>,
    override val time: Date
) : Timed
