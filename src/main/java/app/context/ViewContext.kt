/*
 * Holds a view context's id and name as an immutable data class.
 */
package app.context

data class ViewContext(val id: String, val name: String)
