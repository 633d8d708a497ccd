/*
 * Stores metrics in Room, grouped under context rows that are matched by width, height and
 * hostname. insert reuses the first matching context or inserts a new one, then writes the metric
 * under it, all in one transaction. delete removes the given metrics, then removes their context
 * once no metrics are left in it.
 */
package app.metrics

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import io.reactivex.j_2
import java.util.Date

@Dao
abstract class MetricsDao {
    @Query("SELECT * FROM context WHERE pending = 1")
    abstract fun unpublishedMetric(): j_2<List<MetricContextEntity>>

    @Transaction
    @Query("SELECT * FROM metrics WHERE context = :context ORDER BY timestamp")
    abstract fun getMetricsWithContext(context: Long): j_2<List<MetricEntity>>

    @Insert
    abstract fun insertContext(context: MetricContextEntity): Long

    @Insert
    abstract fun insertMetric(context: MetricEntity): Long

    @Query("SELECT COUNT(*) FROM metrics WHERE context == :contextId")
    abstract fun countMetricsForContext(contextId: Long): Int

    @Delete
    abstract fun deleteMetrics(vararg metric: MetricEntity): Int

    @Delete
    abstract fun deleteContext(context: MetricContextEntity): Int

    /**
     * Several rows can match the same width, height and hostname; insert uses only the first one
     * returned.
     */
    @Query(
        "SELECT * FROM context WHERE" +
                " width == :width AND height == :height AND hostname == :hostname"
    )
    abstract fun findContexts(
        width: Int,
        height: Int,
        hostname: String
    ): ArrayList<MetricContextEntity>

    @Query("SELECT Count(*) from metrics")
    abstract fun countMetrics(): Int

    @Transaction
    open fun delete(context: MetricContextEntity, metrics: List<MetricEntity>) {
        deleteMetrics(*metrics.toTypedArray())
        // The count is taken after the deletions and inside the same transaction, so the context
        // is dropped only when no metric still refers to it, including metrics that were not
        // passed in.
        if (countMetricsForContext(context.a) == 0) {
            deleteContext(context)
        }
    }

    /**
     * A null hostName is both looked up and stored as an empty string, so null and "" end up
     * sharing one context.
     */
    @Transaction
    open fun insert(
        width: Int,
        height: Int,
        hostName: String?,
        name: String,
        value: Double,
        dimensions: Map<String, Any>,
        time: Date
    ) {
        // Reuse an existing context or create a new one
        val contextId = findContexts(width, height, hostName ?: "")
            .firstOrNull()
            .toOption()
            .map { it.a }
            .getOrElse {
                // Reached only when no context matched; Room returns the new row's id from the
                // insert, and that id becomes contextId.
                insertContext(MetricContextEntity(0L, width, height, hostName ?: ""))
            }
        insertMetric(MetricEntity(0L, name, value, time, contextId, dimensions))
    }
}
