package com.cyrolio.audio

import android.media.MediaCodecInfo
import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * Stands in for the device's raw-audio decoder, which the host has not: a codec for "audio/raw"
 * that passes the PCM through as the device's one does, so the app's ExoPlayer plays the stand-in
 * server's WAV audio into Robolectric's AudioTrack.
 */
object HostAudio {
    private const val NAME = "c2.android.raw.decoder"
    private const val BUFFER_SIZE = 64 * 1024

    fun install() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_RAW) }
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(format).setIsEncoder(false).setProfileLevels(arrayOf<MediaCodecInfo.CodecProfileLevel>()).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(NAME).setIsSoftwareOnly(true).setCapabilities(capabilities).build())
        ShadowMediaCodec.addDecoder(NAME, ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE) { input, output -> output.put(input) })
    }
}
