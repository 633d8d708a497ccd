/*
 * Logs a report analytics event with a maxi player origin, then fetches report data for the
 * podcast and episode and opens it as an email.
 */
package com.cyrolio.audio.ui.main

import android.content.Context
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.EventDimension

internal suspend fun sendContentReport(
    model: MaxiPlayerViewModel,
    podcastId: Int,
    episodeId: Int,
    context: Context
) {
    // The event is sent first, so it is logged even if the fetch fails.
    model.director.sendEvent(
        AnalyticsEvent(
            com.cyrolio.domain.Event.REPORT_CONTENT,
            listOf(EventDimension.Origin(com.cyrolio.domain.OriginLocation.MAXIPLAYER_REPORT))
        )
    )
    val reportData = model.podcastReporter.getReportData(podcastId, episodeId)
    model.podcastReporter.openEmail(context, reportData)
}
