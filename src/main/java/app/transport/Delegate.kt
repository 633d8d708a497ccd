/*
 * Adapts one untyped wrapped object to many callback interfaces. Each method casts that object to
 * the type its callback needs, then returns it, reads a value from it or calls into it. Nothing is
 * checked up front, so a mismatched cast fails only when that method is called. The largest path
 * is apply, which posts a gzip-compressed JSON body and turns the HTTP outcome into a
 * BackendResponse of status, redirect target and next-request delay. Beyond the wrapped object
 * there is no state and no required call order.
 */
package app.transport

import activityresult.ResultCallback
import androidx.media3.common.v_2
import androidx.mediarouter.media.i_2
import androidx.mediarouter.media.o_2
import androidx.mediarouter.media.r_2
import cct.BackendConfig
import cct.BackendRequest
import cct.BackendResponse
import cctmodel.ServerResponse
import cctmodel.ServerResponseImpl
import codec.CodecInfo
import codec.CodecScorer
import com.cyrolio.data.network.api.dto.DataDTO
import com.dynatrace.android.callback.a_2
import com.google.firebase.encoders.EncodingException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import configfetch.FetchResult
import configfetch.FetchedConfig
import configvalues.RemoteValues
import download.DownloadController
import extractor.ExtractorsProvider
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import logging.TransportLogging
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.t0_2
import player.PlayerIdentifier
import requirements.RequirementsListener
import requirements.RequirementsMonitor
import retries.RetryFunction
import retrofit2.Converter
import source.ExtractorsAdapter
import source.ProgressiveExtractor
import source.ProgressiveExtractorFactory
import source.ProgressiveSource
import tasks.Continuation
import tasks.SuccessContinuation
import tasks.Task
import tasks.TaskImpl
import tasks.Tasks

/** Forwards each single-method callback to the wrapped object. */
class Delegate(private val delegate: Any?) :
        o_2,
        EventListener.Factory,
        CodecScorer<CodecInfo>,
        Converter<t0_2, Any>,
        RequirementsListener,
        RetryFunction<BackendRequest, BackendResponse, IOException>,
        Continuation<Any?, RemoteValues?>,
        ProgressiveExtractorFactory,
        ResultCallback<Boolean>,
        SuccessContinuation<FetchedConfig, FetchResult?> {

    /**
     * The task argument is ignored; the result is read from the wrapped task instead.
     */
    override fun then(task: Task<Any?>?): RemoteValues? {
        return (delegate as TaskImpl<*>).result as RemoteValues?
    }

    /**
     * The fetched config is ignored and the wrapped object itself becomes the task's result.
     */
    override fun then(fetchedConfig: FetchedConfig?): Task<FetchResult?> {
        // Static read that makes sure the handler class is initialised.
        val backoffTimes = ConfigFetchHandler.j
        return Tasks.forResult(delegate as FetchResult?)
    }

    override fun a(controller: i_2.b?, descriptor: RouteDescriptor?, routes: Collection<*>?) {
        (delegate as r_2).g.g(controller, descriptor, routes)
    }

    /**
     * Failures while writing the body map to 500 for connection and unknown-host errors and to 400
     * for encoding or other I/O errors, while errors from reading the response are not caught and
     * reach the caller.
     */
    @Throws(IOException::class)
    override fun apply(input: BackendRequest): BackendResponse {
        val backend = delegate as BackendConfig
        TransportLogging.i("CctTransportBackend", "Making request to: %s", input.url)
        val urlConnection = input.url.openConnection()
        a_2.openConnection(urlConnection)
        val connection = urlConnection as HttpURLConnection
        // Connect timeout is fixed at 30 seconds; the read timeout comes from the wrapped backend
        // configuration.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here so that 301, 302 and 307 can be handed back with their
        // Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = input.apiKey
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            a_2.getOutputStream(connection).use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.dataEncoder.encode(input.body, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so their
            // catches must stay ahead of the IOException one or they would be reported as 400
            // instead of 500.
            TransportLogging.error("CctTransportBackend")
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLogging.error("CctTransportBackend")
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLogging.error("CctTransportBackend")
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLogging.error("CctTransportBackend")
            return BackendResponse(400, null, 0L)
        }
        val responseCode = a_2.getResponseCode(connection)
        TransportLogging.i("CctTransportBackend", "Status Code: %d", responseCode)
        TransportLogging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLogging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return BackendResponse(responseCode, URL(location), 0L)
        }
        // Every other non-200 code, for example 404, returns BackendResponse(404, null, 0) without
        // reading the body.
        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0L)
        }
        return a_2.getInputStream(connection).use { inputStream ->
            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // Only the next-request delay is taken from the parsed JSON, giving
                // BackendResponse(200, null, delay).
                val nextRequestMillis =
                    (ServerResponse.fromJson(BufferedReader(InputStreamReader(it))) as ServerResponseImpl).nextRequestMillis
                BackendResponse(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * Any codec that supports the wrapped format scores 1 and all others 0, so supporting codecs
     * tie.
     */
    override fun score(codecInfo: CodecInfo): Int {
        return if (codecInfo.isFormatFunctionallySupported(delegate as v_2?)) 1 else 0
    }

    @Throws(IOException::class)
    override fun convert(value: t0_2?): Any? {
        // Unwraps the DataDTO produced by the wrapped converter; a null DTO gives null.
        val dto = (delegate as Converter<t0_2, DataDTO>).convert(value)
        return dto?.data
    }

    /**
     * Every call gets the same wrapped listener; the call argument is not used.
     */
    override fun create(call: Call): EventListener {
        return delegate as EventListener
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerIdentifier?): ProgressiveExtractor {
        // Static read that makes sure the source class is initialised.
        val loadingInterval = ProgressiveSource.DEFAULT_LOADING_INTERVAL
        // A new adapter over the wrapped provider is made per call; the player id is not used.
        return ExtractorsAdapter(delegate as ExtractorsProvider?)
    }

    override fun onActivityResult(result: Boolean?) {
        // A null result throws NullPointerException here, while a null wrapped callback means the
        // result is dropped.
        val value: Boolean = result!!
        (delegate as ResultCallback<Boolean>?)?.onActivityResult(value)
    }

    /**
     * Requirements and stop reason are passed through unchanged to the wrapped controller.
     */
    override fun onRequirementsStateChanged(requirements: RequirementsMonitor?, stopReason: Int) {
        // Static read that makes sure the controller class is initialised.
        val maxParallelDownloads = DownloadController.DEFAULT_MAX_PARALLEL_DOWNLOADS
        (delegate as DownloadController).onRequirementsChanged(requirements, stopReason)
    }
}
