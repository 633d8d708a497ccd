/*
 * Turns each debug callback into a Timed action, keeps the newest ones in a deque and sends a copy
 * through a channel exposed as debugActions. addFirstAction owns the deque, locking it while it
 * prepends, trims and copies. Ad, cohort and identity actions are stamped through currentTimeFunc,
 * while published and tracked events keep their own time.
 */
package com.welredor.android.debug

import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Each listener call prepends one entry and emits a newest-first snapshot of the latest BUFFER_SIZE entries,
 * so a collector only needs the latest list.
 */
internal class QueueingDebugAction(buffered: Boolean, private val currentTimeFunc: () -> Long) : DebugEventListener, DebugActionsProvider {
    private val buffer = ArrayDeque<Timed>(BUFFER_SIZE)
    /**
     * In both cases send never suspends: the buffered channel holds up to 500 unread snapshots and
     * drops the oldest, while the default rendezvous capacity with DROP_OLDEST keeps only the
     * latest one.
     */
    private val channel = if (buffered) Channel<List<Timed>>(BUFFER_SIZE, BufferOverflow.DROP_OLDEST) else Channel(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * receiveAsFlow hands each snapshot to a single collector, so two collectors would split them.
     */
    override val debugActions: Flow<List<Timed>> = channel.receiveAsFlow()

    override suspend fun onAdRequestTargeted(provider: String, cohortsAttached: List<String>) {
        channel.send(
            buffer.addFirstAction {
                AdRequest(provider, cohortsAttached, Date(currentTimeFunc()))
            }
        )
    }

    override suspend fun onCohortsUpdated(currentCohorts: List<String>) {
        channel.send(
            buffer.addFirstAction {
                CohortUpdate(currentCohorts, Date(currentTimeFunc()))
            }
        )
    }

    /**
     * A batch of n events emits n snapshots, one per prepend, so the last snapshot holds the whole
     * batch.
     */
    override suspend fun onEventsPublished(events: List<EventPublished>) {
        events.forEach { event ->
            channel.send(
                buffer.addFirstAction {
                    event
                }
            )
        }
    }

    override suspend fun onEventsTracked(events: List<EventTracked>) {
        events.forEach { event ->
            channel.send(
                buffer.addFirstAction {
                    event
                }
            )
        }
    }

    override suspend fun onIdentification(
        externalId: String,
        namespace: String,
        tags: Int?,
        ttl: Date,
        result: Identification.InsertionResult
    ) {
        channel.send(
            buffer.addFirstAction {
                // namespace comes before externalId here, which is the reverse of this callback's
                // parameter order.
                Identification(
                    namespace,
                    externalId,
                    ttl,
                    tags,
                    Date(currentTimeFunc()),
                    result
                )
            }
        )
    }

    override suspend fun onIdentityPublished(
        externalId: String,
        namespace: String,
        tags: Int?,
        serverResponse: StatusProvider
    ) {
        channel.send(
            buffer.addFirstAction {
                IdentityPublished(
                    namespace,
                    externalId,
                    tags,
                    Date(currentTimeFunc()),
                    serverResponse
                )
            }
        )
    }

    // Prepends the action and returns a snapshot of the whole buffer.
    private fun ArrayDeque<Timed>.addFirstAction(block: () -> Timed): List<Timed> {
        // block runs under the lock, so timestamps are taken in the same order that entries enter
        // the deque.
        synchronized(buffer) {
            buffer.addFirst(
                block()
            )
            // With 500 entries, adding one more makes 501, and the single oldest entry is dropped.
            while (buffer.size > BUFFER_SIZE) {
                buffer.removeLast()
            }
            return buffer.toList()
        }
    }

    companion object {
        private const val BUFFER_SIZE = 500
    }
}
