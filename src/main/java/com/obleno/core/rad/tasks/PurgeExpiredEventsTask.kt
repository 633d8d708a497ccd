/*
 * Unlocks held events, then deletes expired ones from the RAD store.
 */
package com.obleno.core.rad.tasks

import rad.upload.RadEventStore

class PurgeExpiredEventsTask {

  suspend fun run() {
    RadEventStore.unlockEvents()
    RadEventStore.deleteExpiredEvents()
  }
}
