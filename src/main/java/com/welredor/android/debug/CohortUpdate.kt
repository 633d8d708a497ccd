/*
 * Records the cohorts current at one moment, as a timed action.
 */
package com.welredor.android.debug

import java.util.Date

data class CohortUpdate(
    val currentCohorts: List<String>,
    override val time: Date
) : Timed
