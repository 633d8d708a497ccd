package com.obleno.core.errors

/**
 * Thrown when a tag holds a value that is not expected.
 * @param unexpectedTagValue the unexpected value.
 * @param tag the tag holding the value.
 */
internal class UnexpectedValueException : VastParseException {

    constructor(message: String) : super(message, null)

    /**
     * Example: value "x" for tag "Duration" gives "Unexpected value x for <Duration> tag", with
     * the value unbracketed.
     */
    constructor(
        unexpectedTagValue: String,
        tag: String
    ) : super("Unexpected value $unexpectedTagValue for <$tag> tag", null)

}
