/*
 * Holds a b state together with a configuration that may be absent.
 */
package agentstate

import com.dynatrace.agent.storage.preference.f_2
import qf.b

internal data class ParsedResponse(
    val state: b,
    val configuration: f_2?
)
