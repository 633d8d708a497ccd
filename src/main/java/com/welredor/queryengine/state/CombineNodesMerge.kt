/*
 * Merges two state nodes into one. It first checks that both nodes carry compatible primitive
 * command lists and reconciles them. It then combines the payloads by kind (string groups, number
 * groups or tuples) through CRDTStateMerger, and wraps the merged payload back into a StateNode
 * with the reconciled commands. The constructor's algebra and fallback commands are handed down to
 * the nested merges.
 */
package com.welredor.queryengine.state

internal class CombineNodesMerge(private val combination: StateAlgebra, private val cmds: List<CountedValue>?) :
    (StateNode, StateNode) -> ExtendedAlgebra {

    override fun invoke(l: StateNode, r: StateNode): ExtendedAlgebra {
        val leftOperations = l.commands
        val rightOperations = r.commands

        // Both sides must carry matching primitives: equal, or of the same bounded kind with at most one bound set
        if (leftOperations != null || rightOperations != null) {
            // A null list on only one side, or lists of different length, count as a mismatch; two
            // null lists skip this check.
            if (leftOperations == null || rightOperations == null || leftOperations.size != rightOperations.size ||
                !(leftOperations zip rightOperations).all { (left, right) ->
                    left == right || (left is BoundedValue<*> && right is BoundedValue<*> &&
                        left::class == right::class && (left.bound == null || right.bound == null))
                }
            ) {
                return ErrorValue("Non matching primitive strings")
            }
        }

        // Keep the left command where it is equal or carries a bound, otherwise take the right one
        val operations = if (leftOperations != null && rightOperations != null) {
            leftOperations.zip(rightOperations) { left, right ->
                if (left == right || (left is BoundedValue<*> && left.bound != null)) {
                    left
                } else {
                    right
                }
            }
        } else {
            null
        }

        // The reconciled list wins, and the constructor's list is used only when both sides have
        // none. The result node receives `operations`, not this fallback.
        val commandMetadata = operations ?: cmds

        return l.payload.run {
            if (this is StringGroup && r.payload is StringGroup) {
                CRDTStateMerger.combineGroups<String>(
                    left = value,
                    right = r.payload.value,
                    combine = CombinePayloadsCombiner(commandMetadata, combination)
                ).map(CombinePayloadsStringGroup)
            } else if (this is NumberGroup && r.payload is NumberGroup) {
                CRDTStateMerger.combineGroups<Numeric>(
                    left = value,
                    right = r.payload.value,
                    combine = CombinePayloadsCombinerTwo(commandMetadata, combination)
                ).map(CombinePayloadsNumberGroup)
            } else if (this is Tuple && r.payload is Tuple) {

                // Tuples merge position by position under the algebra, and absent commands become
                // an empty list.
                CRDTStateMerger.applyOperations(
                    combination,
                    commandMetadata ?: emptyList(),
                    left = values,
                    right = r.payload.values
                )
                    .run {
                        val othersLow = this
                        // trailing empty elements are dropped
                        ValueLeaf(Tuple(values = othersLow.dropLastWhile { it is NoValue }))
                    }
            } else {
                // A string group, number group or tuple paired with a different kind cannot be
                // merged.
                ErrorValue("non matching payloads")
            }
        }.map(CombineNodesTupleWrap(operations))
    }

}
