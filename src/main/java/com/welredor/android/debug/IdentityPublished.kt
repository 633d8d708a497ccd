/*
 * Holds a TaggedAlias's tag, alias, optional priority and time together with the StatusProvider
 * response it received.
 */
package com.welredor.android.debug

import java.util.Date

internal data class IdentityPublished(
    override val tag: String,
    override val alias: String,
    override val priority: Int?,
    override val time: Date,
    val serverResponse: StatusProvider
) : TaggedAlias
