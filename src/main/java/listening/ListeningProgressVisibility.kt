/*
 * Pairs a listening progress id with whether it is hidden.
 */
package listening

data class ListeningProgressVisibility(val id: Int, val hidden: Boolean)
