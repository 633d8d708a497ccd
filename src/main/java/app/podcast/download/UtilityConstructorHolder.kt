/*
 * Declares an empty internal class with no members or constructor parameters.
 */
package app.podcast.download

internal class UtilityConstructorHolder
