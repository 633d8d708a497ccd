/*
 * Turns a tree of QJson nodes into runnable predicates and queries. evaluate walks the tree:
 * primitives become plain values, with every integer widened to Double, and arrays are evaluated
 * element by element. Function calls and references go by short name through the commands table,
 * where a handler fills in defaults, resolves its parameters and calls Predicates or Queries.
 * Parameters that name events, properties, literals, Aho-Corasick automata or subexpressions may
 * be inline values or integer indices into the Lookups tables, and subexpressions are evaluated
 * once and then cached for the rest of a parse call. parse is the entry point: it builds the
 * Lookups, evaluates each named query, wraps it with makeQuery and drops any that raise
 * IllegalArgumentException.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.QJson.QJsonPrimitive
import com.welredor.queryengine.queries.EventIdentifier
import com.welredor.queryengine.queries.IndexedExpr
import com.welredor.queryengine.queries.LiteralIdentifier
import com.welredor.queryengine.queries.Predicate
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier
import com.welredor.queryengine.queries.PropertyObjectPredicate
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.Query
import com.welredor.queryengine.queries.TransitionTables
import engine.PropertyEngine

/**
 * Given a JSON command we want to evaluate into the appropriate predicate / query function.
 * Recursively evaluate those appropriate query functions.
 *
 * Substitute string pointers with the associated string(s) or literals from the lookups.
 *
 * The result of evaluating all of this, should be a complete query with the data constants built in.
 */
class Interpreter<P>(
    propertyEngine: PropertyEngine<P>,
    hashAny: (Any?) -> Any?,
    equalAny: (Any?) -> Any?,
) {
    /**
     * One Predicates instance is built from the engine and the two hash/equality callbacks. The
     * predicate handlers in the commands table and the Queries instance below all use this same
     * object.
     */
    private val predicates = Predicates(propertyEngine, hashAny, equalAny)

    /**
     * Queries is given the same predicates instance, so predicates built inside query commands
     * come from the same object as top-level ones.
     */
    private val queries =
        Queries(
            propertyEngine,
            predicates
        )

    /**
     * Looks up the handler by its short name. An unknown name and a handler that yields null both
     * end in the same IllegalArgumentException, which parse treats as a query that failed to
     * parse. The name is also passed to the handler as its id, but the handlers in this table
     * ignore it.
     */
    fun invokeCommand(
        lookups: Lookups,
        command: String,
        params: List<QJson>,
    ): Any =
        commands[command]?.invoke(lookups, command, params)
            ?: throw IllegalArgumentException("Not implemented command \"$command\"")

    /**
     * Recursively turns one node into a runtime value. Every integer literal becomes a Double, so
     * QLong(5) gives 5.0. That is why "g" can cast an evaluated number to Double, and why "cb"
     * reads its bound with toLong on the raw node. An array of calls becomes a list of predicates,
     * which is what "a" and "o" expect. A FunctionRef is run as a call with no parameters.
     */
    fun evaluate(
        lookups: Lookups,
        t: QJson,
    ): Any? =
        when (t) {
            is QJsonPrimitive.QNull -> null
            is QJsonPrimitive.QLong -> t.value.toDouble()
            is QJsonPrimitive.QDouble -> t.value
            is QJsonPrimitive.QBoolean -> t.value
            is QJsonPrimitive.QString -> t.value
            is QJson.QArray -> t.value.map { evaluate(lookups, it) }
            is QJson.FunctionCall -> invokeCommand(lookups, t.command, params = t.params)
            is QJson.FunctionRef -> invokeCommand(lookups, t.command, params = emptyList())
        }

    /**
     * Pads params from the end until they reach toLength. With three params, toLength 4 and one
     * default, take(1) appends the default and four come back. With four params, take(0) appends
     * nothing. With two params only three come back, so the caller's require still fails. With
     * five params, take(-1) throws IllegalArgumentException.
     */
    private fun addDefaults(
        params: List<QJson>,
        toLength: Int,
        vararg defaults: QJson,
    ): List<QJson> = params + defaults.take(toLength - params.count())

    /**
     * Maps each short command name to a handler that receives the lookups, the name and the raw
     * parameters, none of them evaluated yet. For each parameter the handler decides whether to
     * evaluate it, resolve it as a property path or identifier, or pass the primitive through
     * untouched. Handlers whose names end in an underscore mostly take a property path as their
     * first parameter, resolved by resolveStrings.
     */
    private val commands: Map<String, (lookups: Lookups, id: String, params: List<QJson>) -> Any?> =
        mapOf(
            // base predicates
            "t" to { _, _, params ->
                require(params.isEmpty())
                // Takes no parameters; passing any parameter fails the require with
                // IllegalArgumentException.
                predicates.always()
            },
            "dscq" to { lookups, _, params ->
                require(params.size == 4)

                // The event may be an index into lookups.events or an inline string. The predicate
                // and the mapping function come from evaluating nested calls. At runtime the
                // function-type casts check only that the value is a one-argument function, so a
                // wrong argument type shows up later, when the function is invoked. The last
                // parameter is evaluated, so an integer arrives as a Double.
                queries.distinctSessionCountQuery(
                    toEventIdentifier(
                        lookups,
                        params[0]
                    ),
                    evaluate(lookups, params[1]) as PropertyObjectPredicate<P>,
                    evaluate(lookups, params[2]) as (Number) -> Any,
                    (evaluate(lookups, params[3]) as Number)
                )
            },
            "i_" to { _, _, params ->
                require(params.isEmpty())
                predicates.id()
            },
            "g" to { lookups, _, params ->
                require(params.size == 1)
                // The threshold must evaluate to a Double. An integer literal such as 3 works
                // because evaluate widens it to 3.0.
                predicates.isGreater((evaluate(lookups, params[0]) as Double))
            },
            "g_" to { lookups, _, params ->
                require(params.size == 2)
                // The first parameter is a property path: a string, an array of strings or an
                // index into lookups.properties. The second is any evaluated Number.
                predicates.propertyGreater(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as Number)
            },
            "ge" to { lookups, _, params ->
                require(params.size == 1)
                predicates.isGreaterEqual((evaluate(lookups, params[0]) as Double))
            },

            "ge_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.propertyGreaterEqual(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as Number)
            },
            "bse" to { lookups, _, params ->
                require(params.size == 2)
                // The value to compare must evaluate to a String. An integer here is not looked up
                // in the literals table, unlike in the LitRef commands.
                predicates.binaryStringEquals(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as String)
            },
            "bsne" to { lookups, _, params ->
                require(params.size == 2)
                predicates.binaryStringNotEquals(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as String)
            },
            "bsc" to { lookups, _, params ->
                require(params.size == 2)
                // The second parameter must be an array literal whose elements evaluate to
                // strings. evaluate turns the QArray into a List, which is then cast.
                predicates.binaryStringArrayContains(
                    resolveStrings(lookups, params[0]),
                    evaluate(lookups, params[1]) as List<String>
                )
            },
            "bsnc" to { lookups, _, params ->
                require(params.size == 2)
                predicates.binaryStringArrayNotContains(
                    resolveStrings(lookups, params[0]),
                    evaluate(lookups, params[1]) as List<String>
                )
            },
            "bsc_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.binaryStringArrayContains_(
                    resolveStrings(lookups, params[0]),
                    evaluate(lookups, params[1]) as List<String>
                )
            },
            "bsnc_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.binaryStringArrayNotContains_(
                    resolveStrings(lookups, params[0]),
                    evaluate(lookups, params[1]) as List<String>
                )
            },
            "l" to { lookups, _, params ->
                require(params.size == 1)
                // As with "g", an integer threshold passes the Double cast only because evaluate
                // widens every QLong.
                predicates.isLess(evaluate(lookups, params[0]) as Double)
            },
            "l_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.propertyLess(resolveStrings(lookups, params[0]), (evaluate(lookups, params[1]) as Number))
            },
            "le" to { lookups, _, params ->
                require(params.size == 1)
                predicates.isLessEqual((evaluate(lookups, params[0]) as Double))
            },
            "le_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.propertyLessEqual(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as Number)
            },
            "nt" to { lookups, _, params ->
                require(params.size == 1)
                // The single parameter must evaluate to a predicate function, usually from a
                // nested call, which is then negated.
                predicates.not((evaluate(lookups, params[0]) as (Any?) -> Boolean))
            },
            "e" to { _, _, params ->
                predicates.isEqual(params[0] as QJsonPrimitive)
            },
            "e_" to { lookups, _, params ->
                require(params.size == 2)
                // The value to compare is cast from the raw node without evaluation, so it must be
                // a primitive literal. A nested call here fails the cast, and a QLong stays a
                // QLong instead of becoming a Double.
                predicates.propertyEqual(resolveStrings(lookups, params[0]), params[1] as QJsonPrimitive)
            },
            "n0" to { _, _, params ->
                require(params.isEmpty())
                // Returns the notBooleanId member of predicates as it is, without calling
                // anything.
                predicates.notBooleanId
            },
            "n" to { _, _, params ->
                require(params.size == 1)
                // As in "e_", the value is passed on as an unevaluated primitive.
                predicates.isNotEqual(params[0] as QJsonPrimitive)
            },
            "n_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.propertyNotEqual(resolveStrings(lookups, params[0]), params[1] as QJsonPrimitive)
            },
            "s" to { lookups, _, params ->           // ::isSubstring
                // TODO strict arity
                predicates.isSubstring(toLiteralIdentifier(lookups, params[0]))
            },
            "s_" to { lookups, _, params ->          // ::propertySubString
                require(params.size == 2)
                // The substring comes from toLiteralIdentifier. It may be an index into
                // lookups.literals or an inline string; QNull gives a null identifier.
                predicates.propertySubString(
                    resolveStrings(lookups, params[0]),
                    toLiteralIdentifier(lookups, params[1])
                )
            },
            "acs_" to { lookups, _, params ->        // ::propertyAhoCorasickSearch
                require(params.size == 2)

                // The second parameter must be an integer index into lookups.ahoCorasick.
                // toFSMIdentifier rebuilds the transition tables each time this command is
                // evaluated.
                predicates.propertyAhoCorasickSearch(
                    resolveStrings(lookups, params[0]),
                    toFSMIdentifier(lookups, params[1]),
                )
            },
            "pacs" to { lookups, _, params ->        // ::propertyAhoCorasickSearch_
                require(params.size == 2)
                predicates.propertyAhoCorasickSearch_(
                    resolveStrings(lookups, params[0]),
                    toFSMIdentifier(lookups, params[1])
                )
            },
            "c" to { lookups, _, params ->           // ::arrayContains
                require(params.size == 1)
                // The element to search for is evaluated first, so an integer literal is searched
                // for as a Double.
                predicates.arrayContains((evaluate(lookups, params[0]) as Any))
            },
            "c_" to { lookups, _, params ->          // ::arrayContains_
                require(params.size == 2)
                // Unlike "c", the element is the raw primitive, so a QLong keeps its Long type
                // here.
                predicates.arrayContains_(resolveStrings(lookups, params[0]), params[1] as QJsonPrimitive)
            },
            "cx" to { lookups, _, params ->          // ::arrayContainsLitRef
                predicates.arrayContainsLitRef(toLiteralIdentifier(lookups, params[0]))  // TODO strict arity
            },
            "w" to { lookups, _, params ->
                predicates.isEqualLitRef(toLiteralIdentifier(lookups, params[0]))
            },
            "x" to { lookups, _, params ->
                predicates.isNotEqualLitRef(toLiteralIdentifier(lookups, params[0]))
            },
            "y" to { lookups, _, params ->           // ::propertyEqualLitRef_
                require(params.size == 2)
                // A QNull literal reference reaches Predicates as a null LiteralIdentifier.
                predicates.propertyEqualLitRef_(
                    resolveStrings(lookups, params[0]),
                    toLiteralIdentifier(lookups, params[1])
                )
            },
            "y_" to { lookups, _, params ->          // ::propertyEqualLitRef
                require(params.size == 2)
                predicates.propertyEqualLitRef(
                    resolveStrings(lookups, params[0]),
                    toLiteralIdentifier(lookups, params[1])
                )
            },
            "z" to { lookups, _, params ->           // ::propertyNotEqualLitRef_
                require(params.size == 2)
                predicates.propertyNotEqualLitRef_(
                    resolveStrings(lookups, params[0]),
                    toLiteralIdentifier(lookups, params[1])
                )
            },
            "z_" to { lookups, _, params ->          // ::propertyNotEqualLitRef
                require(params.size == 2)
                predicates.propertyNotEqualLitRef(
                    resolveStrings(lookups, params[0]),
                    toLiteralIdentifier(lookups, params[1])
                )
            },
            "pe" to {lookups, _, params ->
                require(params.size == 2)
                // Uses the raw second parameter, so it must be a primitive literal rather than a
                // nested call.
                predicates.propertyEqual_(
                    resolveStrings(lookups, params[0]),
                    params[1] as QJsonPrimitive
                )
            },
            "pn" to {lookups, _, params ->
                require(params.size == 2)
                predicates.propertyNotEqual_(resolveStrings(lookups, params[0]), params[1] as QJsonPrimitive)
            },
            "pg" to {lookups, _, params ->
                require(params.size == 2)
                // The threshold is evaluated, so an integer literal arrives as a Double; it passes
                // the Number cast either way.
                predicates.propertyGreater_(
                    resolveStrings(lookups, params[0]),
                    evaluate(lookups, params[1]) as Number
                )
            },
            "pge" to {lookups, _, params ->
                require(params.size == 2)
                predicates.propertyGreaterEqual_(
                    resolveStrings(lookups, params[0]),
                    evaluate(lookups, params[1]) as Number
                )
            },
            "pl" to {lookups, _, params ->
                require(params.size == 2)
                predicates.propertyLess_(
                    resolveStrings(lookups, params[0]),
                    evaluate(lookups, params[1]) as Number
                )
            },
            "ple" to {lookups, _, params ->
                require(params.size == 2)
                predicates.propertyLessEqual_(
                    resolveStrings(lookups, params[0]),
                    evaluate(lookups, params[1]) as Number
                )
            },
            "ps" to {lookups, _, params ->
                require(params.size == 2)
                predicates.propertySubString_(
                    resolveStrings(lookups, params[0]),
                    toLiteralIdentifier(lookups, params[1])
                )
            },
            "pc" to {lookups, _, params ->
                require(params.size == 2)
                // The value is a raw primitive, as in "pe".
                predicates.propertyContains_(
                    resolveStrings(lookups, params[0]),
                    params[1] as QJsonPrimitive
                )
            },
            "pc_" to {lookups, _, params ->
                require(params.size == 2)
                predicates.propertyContainsLitRef_(
                    resolveStrings(lookups, params[0]),
                    toLiteralIdentifier(lookups, params[1])
                )
            },
            "cl_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.arrayContainsLitRef_(
                    resolveStrings(lookups, params[0]),
                    toLiteralIdentifier(lookups, params[1])
                )
            },
            "te" to { lookups, _, params ->
                require(params.size == 1)
                // The time comparisons take any evaluated Number; integer literals arrive as
                // Doubles.
                predicates.timeEqual((evaluate(lookups, params[0]) as Number))
            },
            "te_" to { lookups, _, params ->
                require(params.size == 2)
                // The underscored time variants take a property path as an extra first parameter.
                predicates.timeEqual_(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as Number)
            },
            "tn" to { lookups, _, params ->
                require(params.size == 1)
                predicates.timeNotEqual((evaluate(lookups, params[0]) as Number))
            },
            "tn_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.timeNotEqual_(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as Number)
            },
            "tl" to { lookups, _, params ->
                require(params.size == 1)
                predicates.timeLess((evaluate(lookups, params[0]) as Number))
            },
            "tl_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.timeLess_(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as Number)
            },
            "tle" to { lookups, _, params ->
                require(params.size == 1)
                predicates.timeLessEqual((evaluate(lookups, params[0]) as Number))
            },
            "tle_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.timeLessEqual_(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as Number)
            },
            "tg" to { lookups, _, params ->
                require(params.size == 1)
                predicates.timeGreater((evaluate(lookups, params[0]) as Number))
            },
            "tg_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.timeGreater_(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as Number)
            },
            "tge" to { lookups, _, params ->
                require(params.size == 1)
                predicates.timeGreaterEqual((evaluate(lookups, params[0]) as Number))
            },
            "tge_" to { lookups, _, params ->
                require(params.size == 2)
                predicates.timeGreaterEqual_(resolveStrings(lookups, params[0]), evaluate(lookups, params[1]) as Number)
            },
            "tb" to { lookups, _, params ->
                require(params.size == 2)
                // Each bound is evaluated on its own and passed on in the order given.
                predicates.timeBetween((evaluate(lookups, params[0]) as Number), evaluate(lookups, params[1]) as Number)
            },
            "a" to { lookups, _, params ->           // ::andList
                require(params.size == 1)
                // The single parameter should be an array of nested predicate calls, which
                // evaluate turns into a list of functions. At runtime the cast checks only that
                // the value is a List, not the types of its elements.
                predicates.andList((evaluate(lookups, params[0]) as List<(Any?) -> Boolean>))
            },
            "o" to { lookups, _, params ->           // ::orList
                require(params.size == 1)
                // Same shape as "a", with the list combined by orList instead.
                predicates.orList((evaluate(lookups, params[0]) as List<(Any?) -> Boolean>))
            },
            "ref" to { lookups, _, params ->         // ::ref
                require(params.size == 1)
                // The parameter must be an integer index into the subexpression table. The shared
                // expression is evaluated at most once per parse call and then reused by every ref
                // to that index.
                predicates.ref(toSubexpressionIdentifier(lookups, params[0]))
            },
            "af_x" to { lookups, _, params ->        // ::arrayMax
                val params2 = addDefaults(
                    params = params,
                    toLength = 4,
                    defaults = *arrayOf(DEFAULT_ARRAY_ARGUMENT)
                )
                // Only the fourth parameter may be left out. With three given,
                // DEFAULT_ARRAY_ARGUMENT fills the last slot; with fewer than three the require
                // still fails.
                require(params2.size == 4)
                // Two property paths are resolved first, then a mapping function over Double and a
                // predicate are evaluated.
                predicates.arrayMax(
                    resolveStrings(lookups, params2[0]),
                    resolveStrings(lookups, params2[1]),
                    evaluate(lookups, params2[2]) as (Double) -> Any,
                    evaluate(lookups, params2[3]) as (Any?) -> Boolean
                )
            },
            "af_m" to { lookups, _, params ->        // ::arrayMean
                val params2 = addDefaults(
                    params = params,
                    toLength = 4,
                    defaults = *arrayOf(DEFAULT_ARRAY_ARGUMENT)
                )
                // Same arity rule as "af_x": four parameters, and only the last may be left out.
                require(params2.size == 4)
                predicates.arrayMean(
                    resolveStrings(lookups, params2[0]),
                    resolveStrings(lookups, params2[1]),
                    evaluate(lookups, params2[2]) as (Double) -> Any,
                    evaluate(lookups, params2[3]) as (Any?) -> Boolean
                )
            },
            "af_n" to { lookups, _, params ->        // ::arrayMin
                val params2 = addDefaults(
                    params = params,
                    toLength = 4,
                    defaults = *arrayOf(DEFAULT_ARRAY_ARGUMENT)
                )
                require(params2.size == 4)
                predicates.arrayMin(
                    resolveStrings(lookups, params2[0]),
                    resolveStrings(lookups, params2[1]),
                    evaluate(lookups, params2[2]) as (Double) -> Any,
                    evaluate(lookups, params2[3]) as (Any?) -> Boolean
                )
            },
            "af_p" to { lookups, _, params ->        // ::arrayProduct
                val params2 = addDefaults(
                    params = params,
                    toLength = 4,
                    defaults = *arrayOf(DEFAULT_ARRAY_ARGUMENT)
                )
                require(params2.size == 4)
                predicates.arrayProduct(
                    resolveStrings(lookups, params2[0]),
                    resolveStrings(lookups, params2[1]),
                    evaluate(lookups, params2[2]) as (Double) -> Any,
                    evaluate(lookups, params2[3]) as (Any?) -> Boolean
                )
            },
            "af_s" to { lookups, _, params ->        // ::arraySum
                val params2 = addDefaults(
                    params = params,
                    toLength = 4,
                    defaults = *arrayOf(DEFAULT_ARRAY_ARGUMENT)
                )
                // All five numeric array aggregates (max, mean, min, product and sum) share this
                // four-slot layout and its single default.
                require(params2.size == 4)
                predicates.arraySum(
                    resolveStrings(lookups, params2[0]),
                    resolveStrings(lookups, params2[1]),
                    evaluate(lookups, params2[2]) as (Double) -> Any,
                    evaluate(lookups, params2[3]) as (Any?) -> Boolean
                )
            },
            "af_i" to { lookups, _, params ->        // ::arrayIntersection
                val params2 = addDefaults(
                    params = params,
                    toLength = 3,
                    defaults = *arrayOf(DEFAULT_ARRAY_ARGUMENT)
                )
                // Three slots, and only the third may be left out: a property path followed by two
                // evaluated predicates.
                require(params2.size == 3)
                predicates.arrayIntersection(
                    resolveStrings(lookups, params2[0]),
                    evaluate(lookups, params2[1]) as Predicate<P>,
                    evaluate(lookups, params2[2]) as Predicate<P>
                )
            },
            "af_u" to { lookups, _, params ->        // ::arrayUnion
                val params2 = addDefaults(
                    params = params,
                    toLength = 3,
                    defaults = *arrayOf(DEFAULT_ARRAY_ARGUMENT)
                )
                require(params2.size == 3)
                predicates.arrayUnion(
                    resolveStrings(lookups, params2[0]),
                    evaluate(lookups, params2[1]) as Predicate<P>,
                    evaluate(lookups, params2[2]) as Predicate<P>
                )
            },
            "af_l" to { lookups, _, params ->        // ::arrayLength
                val params2 = addDefaults(
                    params = params,
                    toLength = 3,
                    defaults = *arrayOf(DEFAULT_ARRAY_ARGUMENT)
                )
                // For the length command, the middle parameter maps the Int length, and the third
                // slot, which may be left out, holds a predicate.
                require(params2.size == 3)
                predicates.arrayLength(
                    resolveStrings(lookups, params2[0]),
                    evaluate(lookups, params2[1]) as (Int) -> Any,
                    evaluate(lookups, params2[2]) as Predicate<P>
                )
            },
            "as" to { lookups, _, params ->          // ::arraySatisfies
                params.higherOrderPredicate(lookups, predicates::arraySatisfies)
            },
            "os" to { lookups, _, params ->          // ::objSatisfies
                params.higherOrderPredicate(lookups, predicates::objSatisfies)
            },

            // aggregates / queries
            "scq" to { lookups, _, params ->         // ::sumQuery
                require(params.size == 3)
                // Both operands must evaluate to queries, usually from nested calls. The third
                // parameter maps the numeric result.
                queries.sumQuery(
                    evaluate(lookups, params[0]) as Query<Any, P>,
                    evaluate(lookups, params[1]) as Query<Any, P>,
                    evaluate(lookups, params[2]) as (Number) -> Any
                )
            },
            "cb" to { lookups, _, params ->          // ::boundedCountWhere
                require(params.size == 4)
                // The bound goes through toLong on the raw node, so it must be an integer literal.
                // A decimal or a nested call is rejected with IllegalArgumentException.
                queries.boundedCountWhere(
                    toEventIdentifier(lookups, params[0]),
                    evaluate(lookups, params[1]) as PropertyObjectPredicate<P>,
                    evaluate(lookups, params[2]) as (Long) -> Any,
                    toLong(params[3])
                )
            },
            "cw" to { lookups, _, params ->
                val params2 = addDefaults(
                    params = params,
                    toLength = 3,
                    defaults = *arrayOf(DEFAULT_QUERY_ARGUMENT)
                )
                // The mapping function may be left out. When two parameters are given,
                // DEFAULT_QUERY_ARGUMENT fills the third slot.
                require(params2.size == 3)
                queries.countWhere(
                    toEventIdentifier(lookups, params2[0]),
                    evaluate(lookups, params2[1]) as PropertyObjectPredicate<P>,
                    evaluate(lookups, params2[2]) as (Long) -> Any
                )
            },
            "ftn" to { lookups, _, params ->         // ::firstN
                require(params.size == 3)
                // The order is: query, then event identifier, then an evaluated count.
                queries.firstN(
                    evaluate(lookups, params[0]) as Query<Any, P>,
                    toEventIdentifier(lookups, params[1]),
                    evaluate(lookups, params[2]) as Number
                )
            },
            "fm" to { lookups, _, params ->          // ::mapQuery
                require(params.size == 2)
                queries.mapQuery(
                    evaluate(lookups, params[0]) as (Boolean) -> Any,
                    evaluate(lookups, params[1]) as Query<Any, P>
                )
            },
            "ltn" to { lookups, _, params ->         // ::lastN
                val params2 = addDefaults(
                    params = params,
                    toLength = 4,
                    defaults = *arrayOf(QJsonPrimitive.QLong(1L))
                )
                // A missing fourth parameter becomes QLong(1), which evaluate turns into 1.0.
                require(params2.size == 4)
                queries.lastN(
                    evaluate(lookups, params2[0]) as Query<Any, P>,
                    toEventIdentifier(lookups, params2[1]),
                    evaluate(lookups, params2[2]) as Number,
                    evaluate(lookups, params2[3]) as Number
                )

            },
            "mxw" to { lookups, _, params ->         // ::maxWhere
                val params2 = addDefaults(
                    params = params,
                    toLength = 4,
                    defaults = *arrayOf(DEFAULT_QUERY_ARGUMENT)
                )
                require(params2.size == 4)

                // The third parameter is a property path, not an evaluated value, and only the
                // last slot can be filled by a default.
                queries.maxWhere(
                    toEventIdentifier(lookups, params2[0]),
                    evaluate(lookups, params2[1]) as PropertyObjectPredicate<P>,
                    resolveStrings(lookups, params2[2]),
                    evaluate(lookups, params2[3]) as (Any?) -> Boolean
                )
            },
            "sw" to { lookups, _, params ->          // ::sumWhere
                val params2 = addDefaults(
                    params = params,
                    toLength = 4,
                    defaults = *arrayOf(DEFAULT_QUERY_ARGUMENT)
                )
                require(params2.size == 4)
                // Same layout as "mxw", except that the last function maps a Number.
                queries.sumWhere(
                    toEventIdentifier(lookups, params2[0]),
                    evaluate(lookups, params2[1]) as PropertyObjectPredicate<P>,
                    resolveStrings(lookups, params2[2]),
                    evaluate(lookups, params2[3]) as (Number) -> Any
                )
            },

            // other
            "acq" to { lookups, _, params ->        // ::andQuery
                require(params.size == 2)
                queries.andQuery(
                    evaluate(lookups, params[0]) as Query<Any, P>,
                    evaluate(lookups, params[1]) as Query<Any, P>
                )
            },
            "ocq" to { lookups, _, params ->        // ::orQuery
                require(params.size == 2)
                queries.orQuery(
                    evaluate(lookups, params[0]) as Query<Any, P>,
                    evaluate(lookups, params[1]) as Query<Any, P>
                )
            },
            "acqs" to { lookups, _, params ->
                require(params.size >= 2)
                // Takes two or more parameters, each evaluated into a query; with one or none the
                // require fails.
                queries.andQueries(
                    params.map { evaluate(lookups, it) as Query<Any, P> }
                )
            },
            "ocqs" to { lookups, _, params ->
                require(params.size >= 2)
                queries.orQueries(
                    params.map { evaluate(lookups, it) as Query<Any, P> }
                )
            },
            "lm" to { lookups, _, params ->        // ::lookalikeModelQuery
                require(params.size == 2)
                // Both parameters are evaluated, so the first may be an inline string or a call
                // that yields one. No index is looked up in any table here.
                queries.lookalikeModelQuery(
                    evaluate(lookups, params[0]) as String,
                    evaluate(lookups, params[1]) as Predicate<Double>
                )
            },
            "sq" to { lookups, _, params ->        // sessionQuery
                require(params.size == 1)
                // Wraps exactly one evaluated query.
                queries.sessionQuery(
                    evaluate(lookups, params[0]) as Query<Any, P>
                )
            },
            "vq" to { lookups, _, params ->        // ::viewQuery
                require(params.size == 1)
                queries.viewQuery(
                    evaluate(lookups, params[0]) as Query<Any, P>
                )
            },
            "ifp" to { lookups, _, params ->        // ::firstPartyQuery
                require(params.size == 1)
                queries.firstPartyQuery(
                    evaluate(lookups, params[0]) as String
                )
            },
            "tw" to { lookups, _, params ->         // ::timeWindow
                val params2 = addDefaults(
                    params = params,
                    toLength = 3,
                    defaults = *arrayOf(QJsonPrimitive.QLong(100L))
                )
                // When only two parameters are given, the third becomes QLong(100), which
                // evaluates to 100.0. Passing one parameter or four parameters fails.
                require(params2.size == 3)
                queries.timeWindow(
                    evaluate(lookups, params2[0]) as Query<Any, P>,
                    evaluate(lookups, params2[1]) as Number,
                    evaluate(lookups, params2[2]) as Number,
                )
            },
            "itp" to { lookups, _, params ->        // ::thirdPartyQuery
                require(params.size == 4)
                // Takes four evaluated parameters: two strings, a boolean and a string. A QLong in
                // a string slot fails its cast.
                queries.thirdPartyQuery(
                    evaluate(lookups, params[0]) as String,
                    evaluate(lookups, params[1]) as String,
                    evaluate(lookups, params[2]) as Boolean,
                    evaluate(lookups, params[3]) as String
                )
            },
            "isp" to { lookups, _, params ->        // ::thirdPartyQuery
                require(params.size == 4)
                queries.thirdPartyQuery(
                    evaluate(lookups, params[0]) as String,
                    evaluate(lookups, params[1]) as String,
                    evaluate(lookups, params[2]) as Boolean,
                    evaluate(lookups, params[3]) as String
                )
            }
        )

    /**
     * Entry point. Builds one Lookups per call, with the optional Aho-Corasick and subexpression
     * tables set to empty lists when absent. Subexpressions get a fresh cache, so cached
     * subexpressions are shared only among the queries of this call. Each named query is
     * evaluated, cast to Query and wrapped by makeQuery, and the result maps query names to those
     * wrapped queries.
     */
    fun parse(definitions: QueryDefinitions) =
        Lookups(
            definitions.literals,
            definitions.events,
            definitions.properties,
            definitions.ahoCorasick ?: emptyList(),
            SubexpressionsLookup(definitions.subexpressions ?: emptyList(), mutableMapOf()),
        ).let { lookups ->
            definitions.queries
                .mapNotNull { (key, value) ->
                    // queries that fail to parse are skipped
                    val query = try {
                        // Evaluation runs inside the try, so arity, default-padding and identifier
                        // errors, which all surface as IllegalArgumentException, drop only this
                        // query.
                        evaluate(lookups, value) as Query<Any, P>
                    } catch (e: IllegalArgumentException) {
                        // Other exceptions, such as a ClassCastException from a cast that does not
                        // match, are not caught here and end the whole parse.
                        null
                    }
                    // Skipped queries give null here and are removed by mapNotNull, so the result
                    // can have fewer entries than definitions.queries.
                    query?.let { key to queries.makeQuery(it) }
                }
                .toMap()
        }

    /**
     * Holds the raw subexpression nodes and a cache of evaluated ones, keyed by their position in
     * unparsed. toSubexpressionIdentifier writes to this map during evaluation.
     */
    data class SubexpressionsLookup(
        val unparsed: List<QJson>,
        val parsed: MutableMap<Int, Any>
    )

    /**
     * An integer parameter indexes lookups.events, and a string is used directly as the event
     * name. Any other node, including QDouble, is rejected.
     */
    private fun toEventIdentifier(lookups: Lookups, p: QJson): EventIdentifier =
        when (p) {
            is QJsonPrimitive.QLong -> EventIdentifier(lookups.events[p.value.toInt()])
            is QJsonPrimitive.QString -> EventIdentifier(p.value)
            else -> throw IllegalArgumentException("Not a string or int: $p")
        }

    /**
     * Same index-or-inline rule, applied to lookups.literals, and QNull is also accepted.
     */
    private fun toLiteralIdentifier(lookups: Lookups, p: QJson): LiteralIdentifier? =
        when (p) {
            is QJsonPrimitive.QLong -> LiteralIdentifier(lookups.literals[p.value.toInt()])
            is QJsonPrimitive.QString -> LiteralIdentifier(p.value)
            is QJsonPrimitive.QNull -> null  // nulls are allowed for literal references
            else -> throw IllegalArgumentException("Not a string or int: $p")
        }

    /**
     * Accepts only a raw QLong and does not evaluate it, so nested calls and decimals are
     * rejected.
     */
    private fun toLong(p: QJson): Long =
        when (p) {
            is QJsonPrimitive.QLong -> p.value
            else -> throw IllegalArgumentException("Must be a Long, was: $p")
        }

    // Parses a subexpression on first use and caches the result by its index.
    private fun toSubexpressionIdentifier(lookups: Lookups, p: QJson): IndexedExpr {
        // A parameter that is not an integer fails this cast with ClassCastException rather than
        // IllegalArgumentException.
        val index = (p as QJsonPrimitive.QLong).value.toInt()
        // A cache hit returns the stored expression; the run block executes only on a miss. For
        // example, two refs to index 2 evaluate unparsed[2] once, and both receive the same
        // object.
        val expr = lookups.subexpressions.parsed[index] ?: run {
            val subexpressions = lookups.subexpressions
            // Only call nodes are valid subexpressions; a literal at this index is rejected.
            val parsed = when (val unparsed = subexpressions.unparsed[index]) {
                is QJson.FunctionRef -> evaluate(lookups, unparsed)
                is QJson.FunctionCall -> evaluate(lookups, unparsed)
                else -> throw IllegalArgumentException("Unexpected type in subexpression, got $unparsed")
            } ?: throw IllegalArgumentException("Unexpected null when parsing subexpression")
            // The result goes into the cache only after its evaluation has completed.
            subexpressions.parsed[index] = parsed
            parsed
        }
        // The index is returned together with the expression.
        return IndexedExpr(expr, index)
    }

    // Builds the Aho-Corasick tables; "su" holds a state's suffix link and "te" marks a terminal state.
    private fun toFSMIdentifier(lookups: Lookups, p: QJson): TransitionTables {
        // Only an integer index into lookups.ahoCorasick is accepted.
        if (p !is QJsonPrimitive.QLong) {
            throw IllegalArgumentException("Must be a reference (index), was: $p")
        }
        // Each state is flattened into key/value pairs; the second component is used below as an
        // Int state index.
        val states = lookups.ahoCorasick[p.value.toInt()].map { it.toList() }
        // For each state, the pairs other than su and te become transitions: each key must be a
        // single character (String.single) and its value is the target state. The inner unzip
        // splits a state's pairs into characters and targets, and the outer unzip splits the
        // per-state results into two parallel lists. For example, a state with a to 1, b to 2 and
        // su to 0 gives keys [a, b] and targets [1, 2].
        val (transitionKeys, transitionTargets) = states
            .map { state ->
                state
                    .filter { it.first != "su" && it.first != "te" }
                    .map { it.first.single() to it.second }
            }
            .map { it.unzip() }
            .unzip()
        // Both arrays are indexed by state number, in step with the transition lists.
        val suffixes = IntArray(states.size)
        val terminals = BooleanArray(states.size)
        for (i in states.indices) {
            // A state without a su entry gets 0.
            suffixes[i] = states[i].firstOrNull { it.first == "su" }?.second ?: 0
            // Terminal status depends only on whether a te key is present, not on its value.
            terminals[i] = states[i].firstOrNull { it.first == "te" } != null
        }
        // Keys and targets keep the same order within each state, so position j in a state's
        // character array pairs with position j in its target array.
        return TransitionTables(
            transitionKeys.map { it.toCharArray() }.toTypedArray(),
            transitionTargets.map { it.toIntArray() }.toTypedArray(),
            suffixes,
            terminals,
        )
    }

    /**
     * Turns a parameter into a property path. An array of strings becomes the path segments in
     * order, an integer indexes lookups.properties, and a single string becomes a one-segment
     * path. For example, ["user", "age"] gives a two-segment path, and "age" gives a one-segment
     * path.
     */
    private fun resolveStrings(
        lookups: Lookups,
        params0: QJson
    ): PropertyIdentifier =
        when (params0) {
            is QJson.QArray ->
                if (params0.value.all { it is QJsonPrimitive.QString }) {
                    // An empty array passes the all check and gives an empty path.
                    PropertyIdentifier(params0.value.map { (it as QJsonPrimitive.QString).value })
                } else {
                    throw IllegalArgumentException("Not a string or list of strings: $params0")
                }
            is QJsonPrimitive.QLong -> PropertyIdentifier(lookups.properties[params0.value.toInt()])
            is QJsonPrimitive.QString -> PropertyIdentifier(listOf(params0.value))
            else -> throw IllegalArgumentException("Not a string or list of strings: $params0")
        }

    /**
     * Shared by "as" and "os". The referenced command is called once per array element, with that
     * element as its only parameter, and the results become args, which are passed along with the
     * property path. For example, a reference to "g" with the values [1, 5] gives isGreater(1.0)
     * and isGreater(5.0).
     */
    private fun List<QJson>.higherOrderPredicate(
        lookups: Lookups,
        p: (property: PropertyIdentifier, args: List<Any?>) -> Predicate<P>
    ): Predicate<P> {
        // first arg is Lambda (Fn) id
        // second arg is property name
        // third arg is array of values
        require(size == 3)

        // The first parameter must be a bare function reference; a call with its own parameters
        // fails this cast.
        val fn = this[0] as QJson.FunctionRef
        // The third parameter must be an array literal. Its elements are handed unevaluated to the
        // referenced command, which evaluates them itself.
        val array = (this[2] as QJson.QArray).value

        // The arguments are built before the property is resolved, so an error in an argument
        // surfaces first.
        val args = array.map { arg ->
            invokeCommand(lookups, fn.command, listOf(arg))
        }

        val property = resolveStrings(lookups, this[1])

        // The resolved path and the built arguments go to arraySatisfies or objSatisfies,
        // whichever the caller passed.
        return p(property, args)
    }
}
