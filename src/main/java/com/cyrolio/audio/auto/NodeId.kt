/*
 * Gives a node identifier string its own type, inlined where possible.
 */
package com.cyrolio.audio.auto

@JvmInline
value class NodeId(val value: String)
