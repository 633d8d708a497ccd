/*
 * Watches the stored aliases and deletes them as they expire. Each new alias list schedules one
 * timer for its earliest expiry; firing deletes the aliases expiring at that instant and logs
 * them.
 */
package com.welredor.android.identify

import alias.dao.AliasDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import java.util.concurrent.TimeUnit

internal class AliasExpiryHandler(
    private val dao: AliasDao,
    private val logger: Logger,
    private val currentTimeFunc: () -> Number
) {
    fun run(): Completable =
        dao.aliases()
            .distinctUntilChanged()
            .switchMap { aliases ->
                val earliestExpiry = aliases
                    .asSequence()
                    .mapNotNull { it.expiry?.time }
                    .minOrNull()

                // With no expiring aliases, the inner stream completes empty while the outer one
                // keeps watching.
                if (earliestExpiry == null) {
                    Flowable.empty()
                } else {
                    // Wait is expiry minus the current time, e.g. expiry 10000 and now 9000 waits
                    // 1000 ms, then emits the expiry.
                    Flowable.timer(
                        earliestExpiry - currentTimeFunc().toLong(),
                        TimeUnit.MILLISECONDS
                    )
                        .map { earliestExpiry }
                }
            }
            .doOnNext { earliestExpiry ->
                val deleted = dao.deleteAliasesExpiringAt(earliestExpiry)
                logger.i { "Aliases deleted due to expiry: ${deleted.joinToString { it }}" }
            }
            .doOnError { logger.e(it) { "Error while handling alias expiry" } }
            .subscribeOn(Schedulers.io())
            .ignoreElements()
}
