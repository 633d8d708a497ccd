/*
 * Mutable record of one download: source URL, MIME type, expected length, state and local
 * location.
 */
package app.podcast

import android.net.Uri
import com.ad.core.podcast.DownloadState

class DownloadInfo(
    var url: Uri,
    var mimeType: String,
    var expectedContentLength: Long,
    var state: DownloadState,
    var location: Uri
)
