/*
 * Immutable event handed to ad modules, carrying its type and manager; ad, extra data and error
 * default to null.
 */
package adbase.module

import adbase.Ad2
import adbase.AdBaseManager
import adbase.ModuleEvent
import ad.playback2.AdEvent2

data class ModuleEventImpl(
    override val type: AdEvent2,
    override val adBaseManagerForModules: AdBaseManager,
    override val ad: Ad2? = null,
    override val extraAdData: Map<String, Any>? = null,
    override val error: Error? = null,
) : ModuleEvent
