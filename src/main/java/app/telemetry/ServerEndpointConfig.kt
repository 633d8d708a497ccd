/*
 * Holds an endpoint record, server data, optional retry info and an optional serverId that
 * defaults to null.
 */
package app.telemetry

import com.dynatrace.agent.communication.g_2
import retry.RetryInfo

class ServerEndpointConfig(
    val endPointInfo: com.dynatrace.agent.storage.db.a_2,
    val serverData: g_2,
    val retryInfo: RetryInfo?,
    val serverId: Int? = null,
)
