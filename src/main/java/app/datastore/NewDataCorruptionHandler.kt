/*
 * DataStore corruption handler that delegates to the supplied function. Its return value becomes
 * the replacement data, and anything it throws propagates.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class NewDataCorruptionHandler(private val produceNewData: (CorruptionException) -> Any?) : CorruptionHandler<Any?> {

    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): Any? {
        return produceNewData(ex)
    }
}
