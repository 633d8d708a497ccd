/*
 * Delegates to StateNode.clean so that cleaning can be passed around as a function value.
 */
package com.welredor.queryengine.state

internal object MungerImplClean : (StateNode) -> StateNode {
    override fun invoke(node: StateNode): StateNode = node.clean()
}
