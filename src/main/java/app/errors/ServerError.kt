package app.errors

/**
 * Stateless singleton: every instance is equal to every other.
 */
data object ServerError : DialogSpec.AbstractDialog()
