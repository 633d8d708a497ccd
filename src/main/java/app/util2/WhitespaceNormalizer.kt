/*
 * Collapses each run of line breaks, tabs or space separators into one space, then trims both
 * ends.
 */
package app.util2

object WhitespaceNormalizer {
    private val WHITESPACE = Regex("[\r\n\t\\p{Zs}]+")

    fun getValidName(name: String): String =
        WHITESPACE.replace(name, " ").trim()
}
