/*
 * Groups lookup tables; unlike QueryDefinitions, the Aho-Corasick and subexpression lookups here
 * cannot be null.
 */
package com.welredor.queryengine.interpreter

data class Lookups(
    val literalsLookup: List<String>,
    val eventsLookup: List<String>,
    val propertiesLookup: List<List<String>>,
    val ahoCorasickLookup: List<List<Map<String, Int>>>,
    val subexpressionsLookup: Interpreter.SubexpressionsLookup,
)
