package com.obleno.core.errors

/**
 * Thrown when a tag is found inside a parent tag where it is not expected.
 * @param unexpectedTag the tag that was found.
 * @param parentTag the tag it was found in.
 */
internal class UnexpectedTagException : VastParseException {

    constructor(message: String) : super(message, null)

    /**
     * Example: tag "Foo" under "Bar" gives "Unexpected tag <Foo> found as child of <Bar> tag".
     */
    constructor(
        unexpectedTag: String,
        parentTag: String
    ) : super("Unexpected tag <$unexpectedTag> found as child of <$parentTag> tag", null)

}
