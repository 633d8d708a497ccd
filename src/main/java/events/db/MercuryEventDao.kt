/*
 * Keeps a Room-style insertion adapter and a shared delete statement over one database. The static
 * deleteEvents helper binds each event's b value into that statement, runs it once per event and
 * adds up the affected row counts.
 */
package events.db

import com.obleno.mercury.plugin.internal.db.MercuryEvent
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase_Impl

class MercuryEventDao(
    @JvmField val database: MercuryEventDatabase_Impl
) {
    companion object {
        // Deletes every event in its own transaction and returns the total number of deleted rows.
        @JvmStatic
        fun deleteEvents(dao: MercuryEventDao, events: ArrayList<MercuryEvent>): Int = events.map { event ->
            val _tmpB: String? = event.b
            // The check and the statement work run again for each event. An empty list never
            // enters the lambda and sums to 0, while two events deleting 1 and 0 rows return 1.
            dao.database.assertNotSuspendingTransaction()
            val _stmt = dao.deleteStatement.acquire()
            var _argIndex: Int = 1
            // A null b is bound as SQL NULL rather than left unbound, so argument 1 is always set
            // before execution.
            if (_tmpB == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _tmpB)
            }
            try {
                dao.database.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    // Setting success before endTransaction commits this event's delete. If
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the delete back.
                    dao.database.setTransactionSuccessful()
                    _result
                } finally {
                    dao.database.endTransaction()
                }
            } finally {
                // Every acquire is paired with this release, which runs even if beginTransaction
                // or the update throws.
                dao.deleteStatement.release(_stmt)
            }
        }.sum()
    }

    @JvmField
    val insertAdapter = EventInsertionAdapter(database)

    @JvmField
    val deleteStatement = DeleteEventStatement(database)
}
