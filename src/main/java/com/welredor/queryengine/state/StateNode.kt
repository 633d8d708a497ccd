/*
 * Pairs optional primitive commands with a cleanable payload; emptiness and cleaning consult only
 * the payload, and cleaning carries the commands over unchanged.
 */
package com.welredor.queryengine.state

data class StateNode(
  val commands: PrimitiveCommands?,
  val payload: CleanableState
) {
  fun isEmpty(): Boolean =
    payload.isEmpty()

  fun clean(): StateNode =
    StateNode(
      commands,
      payload.clean()
    )

  companion object {
    @JvmStatic
    fun apply(commands: List<CountedValue>, payload: CleanableState): StateNode =
      StateNode(PrimitiveCommands(commands), payload)
  }
}
