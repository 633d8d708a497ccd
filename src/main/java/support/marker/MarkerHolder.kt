/*
 * Declares an empty class with no members or constructor parameters.
 */
package support.marker

class MarkerHolder
