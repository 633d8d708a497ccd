/*
 * Collects device, build, network and user details for a podcast or episode report, then turns
 * them into a prefilled support email. Callers first await getReportData, then pass the resulting
 * ReportDataModel and a Context to openEmail. openEmail formats the body and offers a mailto
 * intent through a client chooser.
 */
package com.cyrolio.audio.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cyrolio.audio.BuildInfo
import com.cyrolio.audio.R
import com.cyrolio.domain.NetworkChecker
import kotlinx.coroutines.flow.firstOrNull
import qc.UserRepository

class PodcastReporter(
    private val networkChecker: NetworkChecker,
    private val buildInfo: BuildInfo,
    private val userRepo: UserRepository,
) {


    /**
     * Suspends until the user flow emits once or completes empty. With no user, userId becomes
     * "N/A" and userName is empty. Any status other than Connected falls back to CELLULAR, so
     * networkType is never null.
     */
    suspend fun getReportData(podcastId: Int, episodeId: Int? = null): ReportDataModel {
        val networkStatus = networkChecker.currentNetworkStatus
        val networkType = (networkStatus as? NetworkChecker.NetworkStatus.Connected)?.networkType
        val currentUser = userRepo.user.firstOrNull()
        return ReportDataModel(
            appVersion = buildInfo.versionName,
            buildNumber = buildInfo.buildNumber,
            osVersion = buildInfo.osVersion,
            deviceType = buildInfo.deviceType,
            networkType = networkType ?: NetworkChecker.NetworkStatus.NetworkType.CELLULAR,
            podcastId = podcastId,
            episodeId = episodeId,
            userId = currentUser?.id ?: "N/A",
            userName = currentUser?.name ?: "",
        )
    }

    fun openEmail(context: Context, reportData: ReportDataModel) {
        val body = buildString {
            append("Hello Support Team,").appendLine()
            append("").appendLine()
            append("I would like to report the following:").appendLine()
            append("[Please type your report here]").appendLine().appendLine()
            append("User ID: ${reportData.userId}").appendLine()
            append("Podcast ID: ${reportData.podcastId}").appendLine()
            // A null episodeId, as in a podcast-level report, leaves out the Episode ID line.
            reportData.episodeId?.let {
                append("Episode ID: $it").appendLine()
            }
            append("App Version: ${reportData.appVersion}").appendLine()
            append("Build Number: ${reportData.buildNumber}").appendLine()
            append("OS Version: ${reportData.osVersion}").appendLine()
            append("Device type: ${reportData.deviceType}").appendLine()
            append("Network type: ${reportData.networkType}").appendLine().appendLine()
            append("Regards,\n").append(reportData.userName)
        }.trimIndent()
        val email = arrayOf(context.getString(R.string.support_email))
        val subject = context.getString(R.string.report_podcast_default_subject)
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // A bare mailto: URI makes ACTION_SENDTO match email apps. Recipient, subject and body
            // travel as extras.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, email)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        val title = context.getString(R.string.report_podcast_choose_client_modal_title)
        // If no installed app resolves the intent, nothing is started and the report is not shown.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, title))
        }

    }

    /**
     * Value holder passed from getReportData to openEmail. Each field is printed in the email
     * body, episodeId only when it is not null.
     */
    data class ReportDataModel(
        val appVersion: String,
        val buildNumber: Long,
        val osVersion: String,
        val deviceType: String,
        val networkType: NetworkChecker.NetworkStatus.NetworkType,
        val podcastId: Int,
        val episodeId: Int?,
        val userId: String,
        val userName: String,
    )
}
