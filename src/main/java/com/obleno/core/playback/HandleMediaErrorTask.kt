/*
 * Reports a media error for an ad, and does so only while the player is listening. With no ad id,
 * or a blank one, the raw message goes to notifyError. Otherwise the error subtype is mapped to a
 * VAST error code and reported against the matching ad.
 */
package com.obleno.core.playback

import ad.error.AdErrorInfo
import ad.playback.AdPlaybackManager
import com.obleno.common.macro.VASTErrorCode

class HandleMediaErrorTask(
    private val adPlayer: AdPlaybackManager,
    private val adId: String?,
    private val error: AdErrorInfo
) {
    suspend operator fun invoke() {
        if (adPlayer.listeningToAdPlayer) {
            if (adId.isNullOrBlank()) {
                adPlayer.notifyError(error.error.message, null)
            } else {
                // The when is used as an expression with no else branch, so every AdErrorInfo
                // subtype must have a branch here.
                val errorCode = when (error) {
                    is AdErrorInfo.FileNotFoundError -> VASTErrorCode.FILE_NOT_FOUND
                    is AdErrorInfo.GeneralLinearError -> VASTErrorCode.GENERAL_LINEAR_ERROR
                    is AdErrorInfo.MediaFileDisplayError -> VASTErrorCode.MEDIA_FILE_DISPLAY
                    is AdErrorInfo.MediaFileNotSupportedError -> VASTErrorCode.MEDIA_FILE_NOT_SUPPORTED
                    is AdErrorInfo.TimeoutError -> VASTErrorCode.TIMEOUT_OF_MEDIA_FILE
                }
                // If no ad has this instanceId, ad is null and is still passed on. A null message
                // falls back to the code's own description.
                val ad = adPlayer.ads.find { it.instanceId == adId }
                adPlayer.reportError(
                    ad,
                    error.error.message ?: errorCode.errorDescription(),
                    errorCode
                )
            }
        }
    }
}
