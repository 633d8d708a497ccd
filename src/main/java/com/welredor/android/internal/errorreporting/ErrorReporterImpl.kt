/*
 * Builds an error record from a reported message and optional throwable on a background coroutine,
 * hands it to the error recorder, and logs the outcome. Only one report runs at a time. An atomic
 * flag is claimed before launching and released when the job ends. Reports arriving while the flag
 * is held are dropped.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.identify.ThirdPartyScope
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostApp
import platform.PlatformProvider
import reporting.ErrorReporter
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrElse
import kotlinx.coroutines.withTimeout
import logging.Logger

/**
 * A null manufacturer or OS version is stored as given and replaced by placeholder text only when
 * the device string is built.
 */
internal class ErrorReporterImpl(
    private val errorRecorder: ErrorRecorder,
    private val userIdProvider: ThirdPartyScope,
    private val scriptProvider: ScriptProvider,
    private val platformProvider: PlatformProvider,
    private val appId: String?,
    private val appVersion: String?,
    private val manufacturer: String?,
    private val osVersion: String?,
    private val logger: Logger,
    private val coroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val currentTimeFunc: () -> Number
) : ErrorReporter {

    /**
     * True from the moment a report claims it until its job finishes. While it is true, further
     * report calls do nothing.
     */
    private val isReporting = AtomicBoolean(false)

    override fun report(message: String, throwable: Throwable?) {
        // We set this now in case of re-entrant calls from other threads between now and it being set inside the launched job
        if (isReporting.compareAndSet(false, true)) {
            // The time is read on the calling thread before launching, so it records when report
            // was called, not when the job ran.
            val time = Date(currentTimeFunc().toLong())
            coroutineScope.launch(dispatcher) {
                try {
                    val scriptVersion = try {
                        // Script lookup is capped at five seconds. A timeout or any other failure
                        // goes to the catch below.
                        withTimeout(5_000L) {
                            // A stream error becomes text naming its class, and an empty stream
                            // becomes "Not available". If the whole text matches the header regex,
                            // the last group is kept; otherwise the full text is kept. Either
                            // result is cut to 100 characters.
                            val script = scriptProvider.script
                                .onErrorReturn { "Error: ${it::class.qualifiedName}" }
                                .awaitFirstOrElse { "Not available" }

                            // Use the last group of the script header match, else the whole script
                            SCRIPT_HEADER_REGEX.matchEntire(script).toOption()
                                .map { it.groupValues.last() }
                                .getOrElse { script }
                                .take(100)
                        }
                    } catch (e: Throwable) {
                        "Error: ${e::class.qualifiedName}" // Fall back to the exception type if the script version can't be collected
                    }
                    // The stack trace is null when report was called without a throwable.
                    val error = ErrorEntity(
                        platform = platformProvider.getPlatform(),
                        sdkVersion = "v1.9.6",
                        qlRuntimeVersion = null,
                        welredorJavascriptVersion = scriptVersion,
                        timeStamp = time,
                        userId = userIdProvider.userId(),
                        errorMessage = message.take(10_240), // ~10KB
                        stackTrace = throwable?.stackTraceToString(),
                        additionDetails = null,
                        hostApp = HostApp(appId, appVersion),
                        device = "${manufacturer ?: "Manufacturer unavailable"} (${osVersion ?: "OS version unavailable"})",
                    )
                    // Left carries the failure reason and Right means the record was stored.
                    // Either outcome only produces a log line.
                    when (val result = errorRecorder.recordError(error)) {
                        is Either.Left -> when (val errorResult = result.value) {
                            is RecordErrorFailure.Other -> logger.e(throwable) { "Could not add error to table: ${errorResult.e}" }
                            DisabledErrorReporter -> logger.e(throwable) { "Could not add error, error quota reached" }
                        }
                        is Either.Right -> {
                            logger.d { "Error successfully added to database" }
                        }
                    }
                } catch (t: Throwable) {
                    logger.e(throwable) { "Could not report error due to: $t" }
                } finally {
                    // This runs in finally, so a failure anywhere in the job still frees the flag
                    // for later reports.
                    isReporting.set(false)
                }
            }
        }
    }
}
