/*
 * Groups short, repeated call sequences: map puts, composer value caching, hash combining, string
 * building and compose node setup. The string helpers append their arguments in parameter order;
 * some return the finished String, while the StringBuilder-returning ones let the caller keep
 * appending. No helper keeps state between calls.
 */
package app.util

import android.net.Uri
import androidx.collection.f_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.g0
import androidx.compose.runtime.h2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.m0_2
import functions.l_2
import functions.p_2

/**
 * keyA is written before keyB, so if the two keys are equal the entry ends up holding b.
 */
fun putTwoInts(a: Int, map: f_2<String, Int>, keyA: String, b: Int, keyB: String) {
    map.put(keyA, a); map.put(keyB, b)
}

/**
 * updateRememberedValue always runs before apply(applyValue, block).
 */
fun rememberAndApply(value: Int, composer: m_2, applyValue: Int, block: p_2) {
    composer.updateRememberedValue(value)
    composer.apply(applyValue, block)
}

/**
 * Same two-step order as the previous helper, using updateCachedValue on a q_2 composer.
 */
fun cacheAndApply(value: Int, composer: q_2, applyValue: Int, block: p_2) {
    composer.updateCachedValue(value)
    composer.apply(applyValue, block)
}

fun concatWith(first: String, other: String): String = first + other

/**
 * Adds h to the float's hash and multiplies by mult, with Int overflow wrapping; for example, h=0,
 * mult=31 and 1.0f give 1065353216*31, which wraps to -1333788672.
 */
fun combineFloatHash(h: Int, mult: Int, value: Float): Int = (value.hashCode() + h) * mult

fun combineFunctionHash(function: l_2, h: Int, mult: Int): Int = (function.hashCode() + h) * mult

/**
 * Wraps scope in a new g0, stores it in the composer's cache and returns that same instance.
 */
fun rememberScope(scope: m0_2, composer: q_2): g0 {
    return g0(scope).also { composer.updateCachedValue(it) }
}

/**
 * Advances the iterator and returns a new exception for the caller to throw.
 */
fun nextAsClassCast(iterator: Iterator<*>): ClassCastException {
    // The element is consumed and discarded; the returned exception has no message.
    iterator.next()
    return ClassCastException()
}

/**
 * Returns the builder's whole contents after c is appended, not just c, and the builder keeps the
 * added char.
 */
fun appendToString(c: Char, expressionName: String, sb: StringBuilder): String = sb.append(c).toString()

/**
 * For example, (3, 4, "(", ", ", ")") gives "(3, 4)".
 */
fun formatTwoInts(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

/**
 * The int is appended before the string, so (5, "px") on an empty builder gives "5px".
 */
fun appendIntAndString(value: Int, first: String, sb: StringBuilder): String = sb.append(value).append(first).toString()

/**
 * The string comes first here: (7, "id=") gives "id=7".
 */
fun buildLongStr(value: Long, s: String): String = StringBuilder(s).append(value).toString()

fun appendLongAndString(value: Long, first: String, sb: StringBuilder): String =
    sb.append(value).append(first).toString()

fun buildStr(uri: Uri, s: String): String = StringBuilder(s).append(uri).toString()

/**
 * For example, ("item", 2, "#", 9, ';') gives "item2#9;".
 */
fun buildIndexedLabel(first: String, second: Int, third: String, idInt: Int, sep: Char): String =
    StringBuilder(first).append(second).append(third).append(idInt).append(sep).toString()

fun concat2(first: String, second: String): String = StringBuilder(first).append(second).toString()

fun concat3(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()

/**
 * Float formatting keeps a fractional part, so 1f appends "1.0" before sep.
 */
fun appendFloatAndChar(sb: StringBuilder, value: Float, sep: Char): String =
    sb.append(value).append(sep).toString()

fun appendIntAndChar(sb: StringBuilder, value: Int, sep: Char): String =
    sb.append(value).append(sep).toString()

/**
 * The list is appended through its toString, so [1, 2] followed by ';' adds "[1, 2];".
 */
fun appendListAndChar(sb: StringBuilder, value: List<*>, sep: Char): String =
    sb.append(value).append(sep).toString()

fun appendBoolAndChar(sb: StringBuilder, value: Boolean, sep: Char): String =
    sb.append(value).append(sep).toString()

fun appendBoolAndString(sb: StringBuilder, value: Boolean, first: String): String =
    sb.append(value).append(first).toString()

/**
 * Same layout as formatTwoInts, but it returns the builder so more text can follow.
 */
fun twoIntsBuilder(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

fun prefixedInt(value: Int, prefix: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

/**
 * The leading arguments are only required to be non-null; the builder starts with [initial].
 */
fun builderWithTransform(
    text: CharSequence,
    textName: String,
    transform: l_2,
    transformName: String,
    initial: CharSequence
): StringBuilder = StringBuilder().append(initial)

/**
 * The leading arguments are only required to be non-null; the builder starts with [initial].
 */
fun builderWithOperation(
    text: CharSequence,
    textName: String,
    operation: p_2,
    operationName: String,
    initial: CharSequence
): StringBuilder = StringBuilder().append(initial)

/**
 * Returns a new builder that holds input's characters; later appends do not change input.
 */
fun sbString(input: String): StringBuilder = StringBuilder().append(input)

fun concat3Builder(first: String, second: String, third: String): StringBuilder =
    StringBuilder(first).append(second).append(third)

/**
 * Sets the measure policy through composer and the resolved locals through localsComposer, then
 * returns the composite key hash setter without applying it.
 */
fun setPolicyAndLocals(
    companion: ComposeUiNode.Companion,
    composer: m_2,
    policy: MeasurePolicy,
    localsComposer: m_2,
    locals: d0_2
): p_2 {
    Updater.set_impl_2(composer, policy, companion.SetMeasurePolicy)
    Updater.set_impl_2(localsComposer, locals, companion.SetResolvedCompositionLocals)
    return companion.SetCompositeKeyHash
}

/**
 * Same steps as setPolicyAndLocals, except the locals arrive as an h2_2.
 */
fun setPolicyAndLocalMap(
    companion: ComposeUiNode.Companion,
    composer: m_2,
    policy: MeasurePolicy,
    localsComposer: m_2,
    locals: h2_2
): p_2 {
    Updater.set_impl_2(composer, policy, companion.SetMeasurePolicy)
    Updater.set_impl_2(localsComposer, locals, companion.SetResolvedCompositionLocals)
    return companion.SetCompositeKeyHash
}
