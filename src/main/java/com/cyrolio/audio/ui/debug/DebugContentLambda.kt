/*
 * Adapts one object to two unrelated two-argument call shapes, and [type] picks the branch. Types
 * 0 to 2 restart a row composable with the stored key and value strings. Type 3 passes an
 * accumulator and a context element, together with the stored array and index, to
 * CombinedContext.b and returns its result. The file-level suppression lets this code reach
 * members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyrolio.audio.ui.debug

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.cyrolio.design.component.ImageTextRow
import java.io.Serializable
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Restart lambdas of the two-text rows (types 0 to 2) and the element collector of
 * [CombinedContext] (type 3).
 */
class DebugContentLambda private constructor(
    val type: Int,
    val first: Serializable,
    val second: Serializable
) : (Any?, Any?) -> Any? {

    /**
     * The changed value is not stored, and the row branches pass fixed flags through
     * updateChangedFlags instead.
     */
    constructor(key: String, value: String, changed: Int, type: Int) : this(type, key, value)

    /**
     * The array is stored as first and the index holder as second, so the type 3 branch can cast
     * them back.
     */
    constructor(elements: Array<CoroutineContext>, index: Ref.IntRef) : this(3, elements, index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                DebugTextRow(first as String, second as String, composer, updateChangedFlags(1))
                Unit
            }

            1 -> {
                val composer = p1 as Composer
                p2 as Int
                DebugInfoRow(first as String, second as String, composer, updateChangedFlags(7))
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                p2 as Int
                ImageTextRow(first as String, second as String, composer, updateChangedFlags(1))
                Unit
            }

            else -> {
                val unit = p1 as Unit
                val element = p2 as CoroutineContext.Element
                CombinedContext.b(first as Array<CoroutineContext>, second as Ref.IntRef, unit, element)
            }
        }
    }
}
