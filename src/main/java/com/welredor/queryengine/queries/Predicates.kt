/*
 * Builds predicate closures of type (Any?) -> Boolean for assembling a query: each public factory
 * captures its arguments (a property path, a QValue, a number, a list of hashes or transition
 * tables) and returns a function that is later called with an event or an array item. Property
 * lookups go to EventContext directly and otherwise through the engine cast to RhinoEngine, which
 * also turns values into booleans, numbers, strings and times and reads array lengths and
 * elements. Array-valued properties are scanned by the private arrayExists, arrayFilter and
 * arrayObjectFilter helpers, while andList, orList and not combine other closures. hash reduces
 * strings with the supplied digest and encoder so they can be compared with precomputed values.
 * Many closures fall back to false when a value is missing or cannot be converted; negated
 * comparisons and the path-taking time comparisons differ, as noted at each method.
 */
package com.welredor.queryengine.queries

import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.interpreter.QBoolean
import com.welredor.queryengine.interpreter.QDouble
import com.welredor.queryengine.interpreter.QLong
import com.welredor.queryengine.interpreter.QNull
import com.welredor.queryengine.interpreter.QString
import com.welredor.queryengine.interpreter.QValue
import properties.EventContext
import properties.PropertyEngine
import java.util.Locale

/**
 * engine must be a RhinoEngine at runtime, because every conversion and array helper casts it and
 * would throw ClassCastException otherwise; digest and encoder are used only by hash.
 */
@Suppress("detekt.TooManyFunctions")
class Predicates(
    val engine: PropertyEngine,
    val digest: (ByteArray) -> ByteArray,
    val encoder: (ByteArray) -> String,
) {
    /**
     * An EventContext resolves its own path, null short-circuits without touching the engine, and
     * any other object is resolved by RhinoEngine.
     */
    private fun getProperty(obj: Any?, path: List<String>): Any? =
        when (obj) {
            is EventContext -> obj.getProperty(path)
            null -> null
            else -> (engine as RhinoEngine).getProperty(obj, path)
        }

    /**
     * null never reaches the engine; a non-null value can still come back null if the engine
     * cannot convert it.
     */
    private fun asBoolean(
        obj: Any?,
    ): Boolean? =
        when (obj) {
            null -> null
            else -> (engine as RhinoEngine).asBoolean(obj)
        }

    /**
     * Kotlin numbers are widened directly, so 3L becomes 3.0 without an engine call; other values
     * go through RhinoEngine.asNumber.
     */
    private fun asNumber(
        obj: Any?,
    ): Double? =
        when (obj) {
            is Number -> obj.toDouble()
            null -> null
            else -> (engine as RhinoEngine).asNumber(obj)
        }

    /**
     * Like asBoolean, null is returned without consulting the engine.
     */
    private fun asString(
        obj: Any?,
    ): String? =
        when (obj) {
            null -> null
            else -> (engine as RhinoEngine).asString(obj)
        }

    /**
     * Resolves the path first and then lets the engine read the value as a Long time; a null
     * object, a missing property or a failed conversion gives null.
     */
    private fun eventTime(
        path: List<String>,
        obj: Any?,
    ): Long? =
        when {
            obj == null -> null
            else ->
                getProperty(obj, path)
                    ?.let { (engine as RhinoEngine).asTime(it) }
        }

    /**
     * Default path for the time predicates that take no path, built once per instance rather than
     * on each call.
     */
    private val eventTimePath = listOf("time")
    private fun eventTime(
        obj: Any?,
    ): Long? = eventTime(eventTimePath, obj)

    /**
     * Half-open range: with from 10 and to 20, 10 and 19 pass and 20 does not.
     */
    private fun <T : Comparable<T>> isBetween(
        from: T,
        to: T,
    ): (T) -> Boolean = { it >= from && it < to }

    /**
     * Returns false when the engine reports no length, meaning the value is not an array;
     * otherwise it stops at the first element that satisfies predicate. Elements are passed as-is,
     * so predicate may receive null.
     */
    private fun arrayExists(obj: Any, predicate: (Any?) -> Boolean): Boolean {
        val engine = (engine as RhinoEngine)
        val length = engine.arrayLength(obj)
        // an empty array is checked as a missing value
        return when (length) {
            null -> false
            // For example, propertyContains__1ah8FJ8 with QNull is true for [], while a string
            // compare gives false because asString(null) is null.
            0 -> predicate(null)
            else ->
                (0 until length).any {
                    val index = engine.arrayIndex(obj, it)
                    predicate(index)
                }
        }
    }

    /**
     * Returns null for a non-array so callers can tell it apart from an empty result; null
     * elements are dropped before predicate runs, so predicate never sees null.
     */
    @Suppress("ReturnCount")
    private fun arrayFilter(
        obj: Any,
        predicate: (Any?) -> Boolean,
    ): List<Any>? {
        val engine = (engine as RhinoEngine)
        val length = engine.arrayLength(obj)
        if (length == null) {
            return null
        } else {
            return (0 until length).mapNotNull {
                val index = engine.arrayIndex(obj, it)
                // The null check comes first so predicate is only called on real elements.
                index.takeIf { it != null && predicate(it) }
            }
        }
    }

    /**
     * Each non-null element is used as an EventContext if it already is one and is otherwise
     * converted with asPropertyObject; elements whose conversion yields null are dropped, and
     * predicate receives the converted object.
     */
    private fun arrayObjectFilter(
        obj: Any,
        predicate: (Any?) -> Boolean,
    ): List<EventContext>? {
        val engine = (engine as RhinoEngine)
        val length = engine.arrayLength(obj)
        if (length == null) {
            return null
        } else {
            return (0 until length).mapNotNull {
                (engine.arrayIndex(obj, it))
                    ?.let { index ->
                        (index as? EventContext) ?: engine.asPropertyObject(index)
                    }
                    ?.takeIf { predicate(it) }
            }
        }
    }

    /**
     * values must already hold hashes in the truncated form hash produces, or no lookup can
     * succeed.
     */
    private fun binaryStringArrayContainsRaw(
        i: String,
        values: Set<String>,
    ): Boolean {
        val iBinary = hash(i)
        return values.contains(iBinary)
    }

    /**
     * With eager false (andList), any false result makes the whole thing false; with eager true
     * (orList), it is a plain any. On an empty list, any is false, so andList gives true and
     * orList gives false. Example: andList over results [true, false] finds a false, any is true,
     * and the negation gives false.
     */
    private fun boolLoop(
        predicates: List<(Any?) -> Boolean>,
        eager: Boolean,
    ): (Any?) -> Boolean {
        // stops at the first predicate whose result equals eager
        fun run(obj: Any?): Boolean =
            predicates
                .any { it.invoke(obj) == eager }
                .let { if (eager) it else !it }
        return { obj -> run(obj) }
    }

    /**
     * Only non-null elements that pass follower are tested. With eager true it asks whether some
     * such element satisfies leader; with eager false it asks whether all of them do, so an array
     * with no qualifying elements gives true. A non-array gives false whatever eager is.
     */
    private fun boolLoopFiltered(
        obj: Any,
        leader: (Any?) -> Boolean,
        follower: (Any?) -> Boolean,
        eager: Boolean,
    ): Boolean {
        val engine = (engine as RhinoEngine)
        val length = engine.arrayLength(obj)
        if (length == null) {
            return false
        } else {
            return (0 until length)
                .any {
                    val index = engine.arrayIndex(obj, it)
                    (index)?.let { it ->
                        follower(it) && leader(it) == eager
                    } ?: false
                }
                .let { if (eager) it else !it }
        }
    }

    /**
     * The raw value, possibly null, goes to predicate, so predicate decides how missing properties
     * count.
     */
    private fun evaluatePropertyPredicate(
        path: List<String>,
        predicate: (Any?) -> Boolean,
    ): (Any?) -> Boolean =
        { obj -> predicate(getProperty(obj, path)) }

    /**
     * A missing or non-numeric property gives false. Example: a property of 7L with number 5 and >
     * compares 7.0 > 5.0 and gives true.
     */
    private fun evaluatePropertyNumberPredicate(
        path: List<String>,
        predicate: (Double, Double) -> Boolean,
        number: Number,
    ): (Any?) -> Boolean =
        { obj ->
            asNumber(getProperty(obj, path))
                ?.let { predicate(it, number.toDouble()) }
                ?: false
        }

    /**
     * Only EventContext inputs are read; any other object, including one getProperty would hand to
     * the engine, counts as missing and gives false.
     */
    private fun evaluatePropertyNumberPredicateAlt(
        path: List<String>,
        predicate: (Double, Double) -> Boolean,
        number: Number,
    ): (Any?) -> Boolean =
        { obj ->
            asNumber((obj as? EventContext)?.getProperty(path))
                ?.let { predicate(it, number.toDouble()) }
                ?: false
        }

    // folds the numbers at valuePath of the filtered array items and checks the result
    private fun arrayFunction(
        path: List<String>,
        follower: (Any?) -> Boolean,
        initial: Double,
        leader: (Any?) -> Boolean,
        reduce: (Double, Double) -> Double,
        valuePath: List<String>,
    ): (Any?) -> Boolean =
        { obj ->
            getProperty(obj, path)
                ?.let { arrayObjectFilter(it, follower) }
                ?.let { items ->
                    leader(
                        items.fold(initial) { acc, item ->
                            asNumber(getProperty(item, valuePath))?.let { reduce(acc, it) } ?: acc
                        }
                    )
                } ?: false
        }

    /**
     * Items are converted and filtered by follower, then the result is true if any satisfies
     * leader; a missing property, a non-array or an empty filtered list gives false.
     */
    fun arrayIntersection_MapOa_M(
        path: List<String>,
        leader: (Any?) -> Boolean,
        follower: (Any?) -> Boolean = always()
    ): (Any?) -> Boolean =
        { obj ->
            getProperty(obj, path)
                ?.let { arrayObjectFilter(it, follower) }
                ?.let {
                    it.any {
                        leader(it)
                    }
                } ?: false
        }

    /**
     * leader receives the Int count of non-null elements that pass follower, so numeric leaders
     * such as isGreater widen it through asNumber. A non-array counts as 0 and still reaches
     * leader, while a missing property gives false without calling leader. Example: [a, null, b]
     * with always() gives 2.
     */
    fun <U> arrayLength_MapOa_M(
        path: List<String>,
        leader: (Any?) -> Boolean,
        follower: (Any?) -> Boolean = always()
    ): (Any?) -> Boolean =
        { obj ->
            getProperty(obj, path)
                ?.let {
                    val length =
                        arrayFilter(it, follower)?.size ?: 0
                    leader(length)
                } ?: false
        }

    /**
     * The fold starts at negative infinity, so when no item has a numeric value at valuePath,
     * leader sees Double.NEGATIVE_INFINITY.
     */
    fun <V> arrayMax_qKg57tI(
        path: List<String>,
        valuePath: List<String>,
        leader: (Any?) -> Boolean,
        follower: (Any?) -> Boolean = always(),
    ): (Any?) -> Boolean =
        arrayFunction(path, follower, Double.NEGATIVE_INFINITY, leader, { acc, value -> maxOf(acc, value) }, valuePath)

    /**
     * Items without a numeric value are left out of both the sum and the count, so values 2,
     * missing and 4 give 3.0; if nothing is numeric, average() returns NaN.
     */
    fun <V> arrayMean_qKg57tI(
        path: List<String>,
        valuePath: List<String>,
        leader: (Any?) -> Boolean,
        follower: (Any?) -> Boolean = always(),
    ): (Any?) -> Boolean =
        { obj ->
            getProperty(obj, path)
                ?.let { arrayObjectFilter(it, follower) }
                ?.let { items ->
                    leader(items.mapNotNull { asNumber(getProperty(it, valuePath)) }.average())
                } ?: false
        }

    /**
     * The fold starts at positive infinity, which is what leader sees when no item is numeric.
     */
    fun <V> arrayMin_qKg57tI(
        path: List<String>,
        valuePath: List<String>,
        leader: (Any?) -> Boolean,
        follower: (Any?) -> Boolean = always(),
    ): (Any?) -> Boolean =
        arrayFunction(path, follower, Double.POSITIVE_INFINITY, leader, { acc, value -> minOf(acc, value) }, valuePath)

    /**
     * With no numeric items, leader sees 1.0.
     */
    fun <V> arrayProduct_qKg57tI(
        path: List<String>,
        valuePath: List<String>,
        leader: (Any?) -> Boolean,
        follower: (Any?) -> Boolean = always(),
    ): (Any?) -> Boolean =
        arrayFunction(path, follower, 1.0, leader, { acc, value -> acc * value }, valuePath)

    /**
     * With no numeric items, leader sees 0.0.
     */
    fun <V> arraySum_qKg57tI(
        path: List<String>,
        valuePath: List<String>,
        leader: (Any?) -> Boolean,
        follower: (Any?) -> Boolean = always()
    ): (Any?) -> Boolean =
        arrayFunction(path, follower, 0.0, leader, { acc, value -> acc + value }, valuePath)

    /**
     * Evaluates exactly as arrayIntersection_MapOa_M does: some converted, follower-filtered item
     * must satisfy leader.
     */
    fun arrayUnion_MapOa_M(
        path: List<String>,
        leader: (Any?) -> Boolean,
        follower: (Any?) -> Boolean = always(),
    ): (Any?) -> Boolean =
        { obj ->
            getProperty(obj, path)
                ?.let { arrayObjectFilter(it, follower) }
                ?.let {
                    it.any { leader(it) }
                } ?: false
        }

    /**
     * Walks the lowercased input through the automaton, where sources[state] lists the characters
     * with transitions out of state, targets[state][i] is the state reached on the i-th of them,
     * suArray is the failure link and teArray marks terminal states. It returns true as soon as a
     * transition lands on a terminal state. Because the input is lowercased, letters in the tables
     * only match if they were lowercase.
     */
    fun ahoCorasickSearch(tables: TransitionTables, s: String): Boolean {
        val sources = tables.sources
        // An automaton without states matches every string.
        if (sources.isEmpty()) return true
        var state = 0
        val str = s.lowercase(Locale.ROOT)
        str.forEach { c ->
            var index = sources[state].indexOf(c)
            // follow failure links until a transition for c exists
            while (state > 0 && index == -1) {
                // Falling back never goes below state 0, which keeps the loop finite.
                state = tables.suArray[state]
                index = sources[state].indexOf(c)
            }
            // At state 0 with no transition for c, the character is skipped and the state stays 0.
            if (index != -1) {
                val targets = tables.targets
                state = targets[state][index]
                // Returning here stops the scan at the first match instead of reading the rest of
                // the string.
                if (tables.teArray[state]) return true
            }
        }
        return false
    }

    /**
     * Only EventContext inputs are read, and anything else is tested as null. A list value needs
     * every element to satisfy every predicate, so an empty list is true; any other value is
     * tested directly.
     */
    fun allPredicates_1ah8FJ8(
        path: List<String>,
        predicates: List<(Any?) -> Boolean>
    ): (Any?) -> Boolean =
        { obj ->
            when (val value = (obj as? EventContext)?.getProperty(path)) {
                is List<*> -> value.all { item -> predicates.all { it(item) } }
                else -> predicates.all { it(value) }
            }
        }

    /**
     * Used as the default follower, so unfiltered array helpers keep every element.
     */
    fun <T> always(): (T) -> Boolean = { true }

    /**
     * True only if every predicate holds; an empty list gives true.
     */
    fun <T> andList(predicates: List<(Any?) -> Boolean>): (Any?) -> Boolean =
        boolLoop(predicates, false)

    /**
     * A list value needs some element to satisfy some predicate, so an empty list is false;
     * anything other than an EventContext is tested as null.
     */
    fun anyPredicate_1ah8FJ8(
        path: List<String>,
        predicates: List<(Any?) -> Boolean>
    ): (Any?) -> Boolean =
        { obj ->
            when (val value = (obj as? EventContext)?.getProperty(path)) {
                is List<*> -> value.any { item -> predicates.any { it(item) } }
                else -> predicates.any { it(value) }
            }
        }

    /**
     * The comparison is chosen once, from the runtime type of obj, so an unsupported type, null
     * included, throws while the predicate is built rather than while it is evaluated. Numbers
     * compare as Double, so an Int 2 matches an element 2.0.
     */
    fun <T> arrayContains(obj: T): (Any?) -> Boolean {
        val compare =
            when (obj) {
                is String -> { value: Any? -> asString(value) == obj }
                is Number -> { value: Any? -> asNumber(value) == obj.toDouble() }
                is Boolean -> { value: Any? -> asBoolean(value) == obj }
                else -> {
                    throw IllegalArgumentException("invalid property type $obj")
                }
            }
        // A null argument is the array itself being absent and gives false.
        return { arr -> arr?.let { arrayExists(it, compare) } ?: false }
    }

    /**
     * The argument is the array itself, and elements are compared through asString.
     */
    fun arrayContainsLitRef_VRp7_cw(obj: String): (Any?) -> Boolean =
        { arr -> arr?.let { arrayExists(it, { str -> asString(str) == obj }) } ?: false }

    /**
     * Resolves path before the element scan; a null input, a missing property or a non-array gives
     * false.
     */
    fun arrayContainsLitRef__v8N2nxk(
        path: List<String>,
        obj: String
    ): (Any?) -> Boolean =
        { obj2 ->
            obj2?.let {
                getProperty(it, path)
                    ?.let { arrayExists(it, { str -> asString(str) == obj }) }
            }
                ?: false
        }

    fun arrayContains__1ah8FJ8(
        path: List<String>,
        value: QValue
    ): (Any?) -> Boolean {

        // QNull throws here, at construction, whereas propertyContains__1ah8FJ8 accepts it and
        // matches null elements.
        val compare: (Any?) -> Boolean =
            when (value) {
                is QString -> { string ->
                    asString(string) == value.value
                }

                is QDouble -> { number ->
                    asNumber(number) == value.value
                }

                is QLong -> { number ->
                    asNumber(number) == value.value
                }

                is QBoolean -> { boolean ->
                    asBoolean(boolean) == value.value
                }

                is QNull -> {
                    throw IllegalArgumentException("invalid property type when comparing properties [$value]")
                }
            }
        // A null input skips the lookup and gives false.
        return { obj ->
            (obj?.let { getProperty(obj, path) }?.let { arrayExists(it, compare) }) ?: false
        }
    }

    fun binaryStringArrayContains_1ah8FJ8(
        path: List<String>,
        obj: List<String>
    ): (Any?) -> Boolean {
        // Converted to a set once, so each evaluation does a hash lookup instead of a list scan.
        val values = obj.toSet()
        // The property is read as one string, hashed, and looked up; a missing or unconvertible
        // value gives false.
        return { e ->
            e
                ?.let { getProperty(it, path)?.let { asString(it) } }
                ?.let { binaryStringArrayContainsRaw(it, values) }
                ?: false
        }
    }

    /**
     * Treats the property as an array and is true if any element's hash is in the set; an empty
     * array gives false because asString(null) is null.
     */
    fun binaryStringArrayContains__1ah8FJ8(
        path: List<String>,
        obj: List<String>
    ): (Any?) -> Boolean {
        val set = obj.toSet()
        return { obj ->
            getProperty(obj, path)
                ?.let { arrayExists(it, { e -> asString(e)?.let { binaryStringArrayContainsRaw(it, set) } ?: false }) }
                ?: false
        }
    }

    /**
     * A missing property gives false, not true, so the negation only applies when a string exists.
     */
    fun binaryStringArrayNotContains_1ah8FJ8(
        path: List<String>,
        obj: List<String>
    ): (Any?) -> Boolean {
        val values = obj.toSet()
        return { e ->
            e
                ?.let { getProperty(it, path)?.let { asString(it) } }
                ?.let { !binaryStringArrayContainsRaw(it, values) }
                ?: false
        }
    }

    /**
     * True when at least one element's hash is not in the set. Example: for ["a", "b"] with only
     * the hash of "a" listed, "b" makes it true. An empty array or a non-array gives false.
     */
    fun binaryStringArrayNotContains__1ah8FJ8(
        path: List<String>,
        obj: List<String>
    ): (Any?) -> Boolean {
        val set = obj.toSet()
        return { obj ->
            getProperty(obj, path)
                ?.let { arrayExists(it, { e -> asString(e)?.let { !binaryStringArrayContainsRaw(it, set) } ?: false }) }
                ?: false
        }
    }

    /**
     * obj must be given in the 8-character form hash returns.
     */
    fun binaryStringEquals_1ah8FJ8(
        path: List<String>,
        obj: String
    ): (Any?) -> Boolean =
        { value ->
            value
                ?.let { getProperty(it, path)?.let { asString(it)?.let { hash(it) == obj } } }
                ?: false
        }

    /**
     * A missing or unconvertible property gives false rather than counting as not equal.
     */
    fun binaryStringNotEquals_1ah8FJ8(
        path: List<String>,
        obj: String
    ): (Any?) -> Boolean =
        { value ->
            value
                ?.let { getProperty(it, path)?.let { asString(it)?.let { hash(it) != obj } } }
                ?: false
        }

    /**
     * Only a real Boolean false gives true; nulls and non-Boolean values give false, with no
     * conversion through the engine.
     */
    val notBooleanId: (Any?) -> Boolean =
        { value ->
            when (value) {
                is Boolean -> !value
                else -> false
            }
        }

    /**
     * Hashes the UTF-8 bytes with digest, encodes them and keeps the first 8 characters; encoder
     * output shorter than 8 characters makes substring throw.
     */
    fun hash(str: String): String {
        val bytes = digest(str.toByteArray())
        val result = encoder(bytes)
        val trimmed = result.substring(0, 8)
        return trimmed
    }

    /**
     * Only a value equal to Boolean true passes; truthy values such as 1 or "true" do not, because
     * no conversion is done.
     */
    fun <T> id(): (Any?) -> Boolean = { it == true }

    /**
     * The QValue case is picked on every call. QNull matches only an actual null, and for the
     * other cases a missing value converts to null and fails to match.
     */
    fun isEqual(value: QValue): (Any?) -> Boolean =
        { value_ ->
            when (value) {
                is QString -> asString(value_) == value.value
                is QDouble -> asNumber(value_) == value.value
                is QLong -> asNumber(value_) == value.value
                is QBoolean -> asBoolean(value_) == value.value
                is QNull -> value_ == null
            }
        }

    /**
     * A null input is compared directly with obj, a non-null String, so it gives false.
     */
    fun isEqualLitRef_VRp7_cw(obj: String): (Any?) -> Boolean =
        { obj2 -> obj2?.let { asString(it) == obj } ?: (obj2 == obj) }

    /**
     * The input is converted with asNumber, and a missing or non-numeric input gives false; for
     * example, isGreater(5.0) on 7L compares 7.0 > 5.0 and gives true.
     */
    fun isGreater(right: Double): (Any?) -> Boolean =
        { left -> asNumber(left)?.let { it > right } ?: false }

    fun isGreaterEqual(right: Double): (Any?) -> Boolean =
        { left -> asNumber(left)?.let { it >= right } ?: false }

    /**
     * Strict less-than; a missing input gives false.
     */
    fun isLess(right: Double): (Any?) -> Boolean =
        { left -> asNumber(left)?.let { it < right } ?: false }

    fun isLessEqual(right: Double): (Any?) -> Boolean =
        { left -> asNumber(left)?.let { it <= right } ?: false }

    /**
     * A missing value converts to null, which is never equal to a non-null literal, so for example
     * QString "a" on null gives true; QNull gives true for any non-null input.
     */
    fun isNotEqual(value: QValue): (Any?) -> Boolean =
        { value_ ->
            when (value) {
                is QString -> asString(value_) != value.value
                is QDouble -> asNumber(value_) != value.value
                is QLong -> asNumber(value_) != value.value
                is QBoolean -> asBoolean(value_) != value.value
                is QNull -> value_ != null
            }
        }

    /**
     * A null input gives true, because it differs from the non-null obj.
     */
    fun isNotEqualLitRef_VRp7_cw(obj: String): (Any?) -> Boolean =
        { obj2 -> obj2?.let { asString(it) != obj } ?: (obj2 != obj) }

    /**
     * A missing or unconvertible value is searched as empty text.
     */
    fun isSubstring_VRp7_cw(obj: String): (Any?) -> Boolean =
        { value -> (value?.let(::asString) ?: "").contains(obj) }

    /**
     * Inverts every result, including the false that a missing value produces, so a negated
     * property predicate is true when the property is absent.
     */
    fun <T> not(predicate: (T) -> Boolean): (T) -> Boolean = { !predicate(it) }

    /**
     * True if any predicate holds; an empty list gives false.
     */
    fun <T> orList(predicates: List<(Any?) -> Boolean>): (Any?) -> Boolean =
        boolLoop(predicates, true)

    /**
     * A missing or unconvertible property gives false before the automaton is consulted, even when
     * the tables would match everything.
     */
    fun propertyAhoCorasickSearch_1ah8FJ8(
        path: List<String>,
        tables: TransitionTables
    ): (Any?) -> Boolean =
        { value ->
            value
                ?.let { getProperty(it, path) }
                ?.let(::asString)
                ?.let { ahoCorasickSearch(tables, it) }
                ?: false
        }

    /**
     * True if any element, read as a string, hits a pattern; an empty array gives false because
     * null cannot be converted.
     */
    fun propertyAhoCorasickSearch__1ah8FJ8(
        path: List<String>,
        tables: TransitionTables
    ): (Any?) -> Boolean =
        { obj ->
            getProperty(obj, path)
                ?.let { arrayExists(it, { e -> asString(e)?.let { ahoCorasickSearch(tables, it) } ?: false }) }
                ?: false
        }

    /**
     * Elements are compared to obj through asString; a null input, a missing property or a
     * non-array gives false.
     */
    fun propertyContainsLitRef__v8N2nxk(
        path: List<String>,
        obj: String
    ): (Any?) -> Boolean =
        { obj2 ->
            obj2
                ?.let { getProperty(it, path) }
                ?.let { arrayExists(it, { item -> asString(item) == obj }) }
                ?: false
        }

    fun propertyContains__1ah8FJ8(
        path: List<String>,
        value: QValue
    ): (Any?) -> Boolean {
        // Unlike arrayContains__1ah8FJ8, QNull is accepted and matches null elements, and through
        // arrayExists it also matches an empty array.
        val compare: (Any?) -> Boolean =
            when (value) {
                is QString -> { string ->
                    asString(string) == value.value
                }

                is QDouble -> { number ->
                    asNumber(number) == value.value
                }

                is QLong -> { number ->
                    asNumber(number) == value.value
                }

                is QBoolean -> { boolean ->
                    asBoolean(boolean) == value.value
                }

                is QNull -> { item -> item == null }
            }
        return { obj ->
            getProperty(obj, path)
                ?.let { arrayExists(it, compare) }
                ?: false
        }
    }

    /**
     * isEqual is called again on each evaluation, so a new comparison closure is built for every
     * event; the lookup uses getProperty, so engine objects work too.
     */
    fun propertyEqual_1ah8FJ8(
        path: List<String>,
        value: QValue
    ): (Any?) -> Boolean =
        { obj -> isEqual(value)(getProperty(obj, path)) }

    /**
     * A missing or unconvertible property gives false.
     */
    fun propertyEqualLitRef_v8N2nxk(
        path: List<String>,
        obj: String
    ): (Any?) -> Boolean =
        evaluatePropertyPredicate(path) { value -> asString(value)?.equals(obj) ?: false }

    /**
     * The input must be null or an EventContext, because the hard cast throws ClassCastException
     * for anything else; a null input reads as missing and gives false.
     */
    fun propertyEqualLitRef__v8N2nxk(
        path: List<String>,
        obj: String
    ): (Any?) -> Boolean = { data ->
        asString((data as EventContext?)?.getProperty(path)) == obj
    }

    /**
     * The soft cast treats any non-EventContext input as a missing property, which matches only
     * QNull.
     */
    fun propertyEqual__1ah8FJ8(
        path: List<String>,
        value: QValue
    ): (Any?) -> Boolean =
        { obj -> isEqual(value)((obj as? EventContext)?.getProperty(path)) }

    /**
     * Resolves through getProperty, so engine objects work as well as EventContext.
     */
    fun propertyGreater_1ah8FJ8(
        path: List<String>,
        number: Number
    ): (Any?) -> Boolean =
        evaluatePropertyNumberPredicate(path, { left, right -> left > right }, number)

    fun propertyGreaterEqual_1ah8FJ8(
        path: List<String>,
        number: Number
    ): (Any?) -> Boolean =
        evaluatePropertyNumberPredicate(path, { left, right -> left >= right }, number)

    /**
     * The double-underscore comparison variants read only EventContext inputs, through
     * evaluatePropertyNumberPredicateAlt.
     */
    fun propertyGreaterEqual__1ah8FJ8(
        path: List<String>,
        number: Number
    ): (Any?) -> Boolean =
        evaluatePropertyNumberPredicateAlt(path, { left, right -> left >= right }, number)

    fun propertyGreater__1ah8FJ8(
        path: List<String>,
        number: Number
    ): (Any?) -> Boolean =
        evaluatePropertyNumberPredicateAlt(path, { left, right -> left > right }, number)

    /**
     * A missing property gives false, as for the other single-underscore comparisons.
     */
    fun propertyLess_1ah8FJ8(
        path: List<String>,
        number: Number
    ): (Any?) -> Boolean =
        evaluatePropertyNumberPredicate(path, { left, right -> left < right }, number)

    fun propertyLessEqual_1ah8FJ8(
        path: List<String>,
        number: Number
    ): (Any?) -> Boolean =
        evaluatePropertyNumberPredicate(path, { left, right -> left <= right }, number)

    fun propertyLessEqual__1ah8FJ8(
        path: List<String>,
        number: Number
    ): (Any?) -> Boolean =
        evaluatePropertyNumberPredicateAlt(path, { left, right -> left <= right }, number)

    fun propertyLess__1ah8FJ8(
        path: List<String>,
        number: Number
    ): (Any?) -> Boolean =
        evaluatePropertyNumberPredicateAlt(path, { left, right -> left < right }, number)

    /**
     * Negation of propertyEqual_1ah8FJ8, so an absent property gives true for any non-null QValue.
     */
    fun propertyNotEqual_1ah8FJ8(
        path: List<String>,
        value: QValue
    ): (Any?) -> Boolean {
        val predicate = propertyEqual_1ah8FJ8(path, value)
        return not(predicate)
    }

    /**
     * A missing value converts to null, which differs from obj, so an absent property gives true.
     */
    fun propertyNotEqualLitRef_v8N2nxk(
        path: List<String>,
        obj: String
    ): (Any?) -> Boolean =
        evaluatePropertyPredicate(path) { value -> asString(value) != obj }

    /**
     * The same hard cast as propertyEqualLitRef__v8N2nxk, so non-EventContext inputs throw; a null
     * input gives true.
     */
    fun propertyNotEqualLitRef__v8N2nxk(
        path: List<String>,
        obj: String
    ): (Any?) -> Boolean = { data ->
        asString((data as EventContext?)?.getProperty(path)) != obj
    }

    /**
     * Built on the soft-cast propertyEqual__1ah8FJ8, so any input that is not an EventContext
     * gives true unless value is QNull.
     */
    fun propertyNotEqual__1ah8FJ8(
        path: List<String>,
        value: QValue
    ): (Any?) -> Boolean {
        val predicate = propertyEqual__1ah8FJ8(path, value)
        return not(predicate)
    }

    fun propertySubString_v8N2nxk(
        path: List<String>,
        obj: String
    ): (Any?) -> Boolean {
        // A missing or unconvertible property gives false.
        val predicate: (Any?) -> Boolean = { value -> asString(value)?.contains(obj) ?: false }
        return evaluatePropertyPredicate(path, predicate)
    }

    /**
     * Only EventContext inputs are read; anything else gives false.
     */
    fun propertySubString__v8N2nxk(
        path: List<String>,
        obj: String
    ): (Any?) -> Boolean = { data ->
        asString((data as? EventContext)?.getProperty(path))?.contains(obj) ?: false
    }

    /**
     * Only the Function1 shape is checked by this cast; the parameter and result types are erased,
     * so a mismatch shows up when the closure is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    fun ref(it: IndexedExpr): (Any?) -> Boolean = it.expr as (Any?) -> Boolean

    /**
     * Reads the default time path and accepts from inclusive to exclusive; both bounds are
     * truncated with toLong, so 1.9 becomes 1, and from 100 to 200 accepts 100 through 199.
     */
    fun timeBetween(
        from: Number,
        to: Number
    ): (Any?) -> Boolean =
        { value ->
            value
                ?.let(::eventTime)
                ?.let(isBetween(from.toLong(), to.toLong()))
                ?: false
        }

    /**
     * The times compare as Long values after obj is truncated; a missing time gives false.
     */
    fun timeEqual(obj: Number): (Any?) -> Boolean =
        { value -> value?.let(::eventTime)?.equals(obj.toLong()) ?: false }

    /**
     * Same comparison as timeEqual, but read from path.
     */
    fun timeEqual__1ah8FJ8(
        path: List<String>,
        obj: Number
    ): (Any?) -> Boolean =
        { value -> value?.let { eventTime(path, it) }?.equals(obj.toLong()) ?: false }

    /**
     * Strict greater-than on the default time path; a missing time gives false.
     */
    fun timeGreater(obj: Number): (Any?) -> Boolean =
        { value ->
            value?.let(::eventTime)
                ?.let { it > obj.toLong() }
                ?: false
        }

    fun timeGreaterEqual(obj: Number): (Any?) -> Boolean =
        { value ->
            value?.let(::eventTime)
                ?.let { it >= obj.toLong() }
                ?: false
        }

    // a missing time is compared as 0
    fun timeGreaterEqual__1ah8FJ8(
        path: List<String>,
        obj: Number
    ): (Any?) -> Boolean =
        { value ->
            eventTime(path, value)
                ?.let { it >= obj.toLong() }
                ?: (obj.toLong() <= 0L)
        }

    /**
     * A missing time counts as 0, so the result is then true only when obj is negative, for
     * example -5.
     */
    fun timeGreater__1ah8FJ8(
        path: List<String>,
        obj: Number
    ): (Any?) -> Boolean =
        { value ->
            eventTime(path, value)
                ?.let { it > obj.toLong() }
                ?: (obj.toLong() < 0L)
        }

    /**
     * A missing time gives false, unlike the path-taking timeLess__1ah8FJ8.
     */
    fun timeLess(obj: Number): (Any?) -> Boolean =
        { value ->
            value?.let(::eventTime)
                ?.let { it < obj.toLong() }
                ?: false
        }

    fun timeLessEqual(obj: Number): (Any?) -> Boolean =
        { value ->
            value?.let(::eventTime)
                ?.let { it <= obj.toLong() }
                ?: false
        }

    /**
     * A missing time counts as 0, so the result is true whenever obj is 0 or more.
     */
    fun timeLessEqual__1ah8FJ8(
        path: List<String>,
        obj: Number
    ): (Any?) -> Boolean =
        { value ->
            eventTime(path, value)
                ?.let { it <= obj.toLong() }
                ?: (obj.toLong() >= 0L)
        }

    /**
     * A missing time counts as 0, so the result is true only when obj is positive.
     */
    fun timeLess__1ah8FJ8(
        path: List<String>,
        obj: Number
    ): (Any?) -> Boolean =
        { value ->
            eventTime(path, value)
                ?.let { it < obj.toLong() }
                ?: (obj.toLong() > 0L)
        }

    /**
     * A missing time gives false rather than counting as different.
     */
    fun timeNotEqual(obj: Number): (Any?) -> Boolean =
        { value -> value?.let(::eventTime)?.not(obj.toLong()) ?: false }

    /**
     * Same as timeNotEqual but read from path; a missing time still gives false.
     */
    fun timeNotEqual__1ah8FJ8(
        path: List<String>,
        obj: Number
    ): (Any?) -> Boolean =
        { value -> value?.let { eventTime(path, it) }?.not(obj.toLong()) ?: false }

    /**
     * Inequality helper, called as ?.not(...) in the timeNotEqual closures.
     */
    private fun Long.not(other: Long): Boolean = this != other
}
