/*
 * Checks a postcode against a regular expression chosen by country code; a code missing from the
 * map makes getValue throw NoSuchElementException.
 */
package app.util2

object PostcodeValidator {
    private val POSTCODE_PATTERNS = mapOf(
        "UK" to "^[A-Z]{1,2}[0-9][A-Z0-9]?\\s?[0-9][ABD-HJLNP-UW-Z]{2}$".toRegex(),
        "NO" to "^[0-9]{4}$".toRegex(),
        "DK" to "^[1-9]\\d{3}$".toRegex(),
        "SE" to "^(?:\\d{5}|\\d{7}|\\d{3} \\d{4}|\\d{3} \\d{2})$".toRegex(),
    )

    fun isValid(postcode: String, country: String = "UK") =
        POSTCODE_PATTERNS.getValue(country).matches(postcode)
}
