/*
 * Collects build, device, network and user details into a ReportDataModel and turns them into a
 * prefilled support email. Call getReportData first and pass its result to openEmail, which
 * formats the body and opens an email-client chooser. A missing user or network status falls back
 * to fixed values instead of failing.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.cyrolio.audio.AppInfo
import com.cyrolio.audio.R
import com.cyrolio.data.UserManager
import com.cyrolio.domain.NetworkChecker.NetworkStatus
import com.cyrolio.domain.NetworkStatusProvider

class SupportReporter(
    private val networkChecker: NetworkStatusProvider,
    private val buildInfo: AppInfo,
    private val userManager: UserManager
) {
    /**
     * An immutable snapshot of report details. When episodeId is null the report covers only the
     * podcast, and the email leaves out the episode line.
     */
    data class ReportDataModel(
        val appVersion: String,
        val buildNumber: Long,
        val osVersion: String,
        val deviceType: String,
        val networkType: NetworkStatus.NetworkType,
        val podcastId: Int,
        val episodeId: Int?,
        val userId: String,
        val userName: String
    )

    fun getReportData(podcastId: Int, episodeId: Int? = null): ReportDataModel {
        val currentNetworkStatus = networkChecker.getCurrentNetworkStatus()
        /**
         * Only the Available status carries a network type; the smart cast reads it there, and
         * every other status gives null.
         */
        val networkType = if (currentNetworkStatus is NetworkStatus.Available) {
            currentNetworkStatus.networkType
        } else {
            null
        }

        /**
         * A null user is allowed: userId becomes "N/A" and userName becomes empty, so the email
         * ends with "Regards," and a blank line under it.
         */
        val user = userManager.getCurrentUser()

        return ReportDataModel(
            appVersion = buildInfo.versionName,
            buildNumber = buildInfo.buildNumber,
            osVersion = buildInfo.osVersion,
            deviceType = buildInfo.deviceType,
            networkType = networkType ?: NetworkStatus.NetworkType.CELLULAR,
            podcastId = podcastId,
            episodeId = episodeId,
            userId = user?.id?.value ?: "N/A",
            userName = user?.firstname ?: ""
        )
    }

    fun openEmail(context: Context, reportData: ReportDataModel) {
        // The bracketed placeholder line is left in the body for the user to replace; the
        // diagnostic lines follow in a fixed order.
        val emailBody = buildString {
            append("Hello Support Team,\n\n")
            append("I would like to report the following:\n")
            append("[Please type your report here]\n\n")
            append("User ID: ${reportData.userId}\n")
            append("Podcast ID: ${reportData.podcastId}\n")
            reportData.episodeId?.let { append("Episode ID: $it\n") }
            append("App Version: ${reportData.appVersion}\n")
            append("Build Number: ${reportData.buildNumber}\n")
            append("OS Version: ${reportData.osVersion}\n")
            append("Device type: ${reportData.deviceType}\n")
            append("Network type: ${reportData.networkType}\n\n")
            append("Regards,\n${reportData.userName}")
        }.trimIndent()

        val emailAddress = context.getString(R.string.support_email)
        val emailSubject = context.getString(R.string.report_podcast_default_subject)

        // ACTION_SENDTO with a bare "mailto:" URI restricts the handlers to email apps.
        // EXTRA_EMAIL takes an array of addresses, so the single support address is wrapped in
        // one.
        val emailIntent =  Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
            putExtra(Intent.EXTRA_TEXT, emailBody)
        }

        val chooserTitle = context.getString(R.string.report_podcast_choose_client_modal_title)
        // When no app can handle the intent, nothing is started and no message is shown, so
        // startActivity never throws ActivityNotFoundException here.
        val resolveActivity = emailIntent.resolveActivity(context.packageManager)

        if (resolveActivity != null) {
            // The chooser lets the user pick an email client on each report, even if a default
            // handler is set.
            context.startActivity(Intent.createChooser(emailIntent, chooserTitle))
        }
    }
}
