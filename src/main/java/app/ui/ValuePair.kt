/*
 * Pairs an Element5 with any nullable value; equality comes from data class.
 */
package app.ui

data class ValuePair(
    val first: Element5,
    val second: Any?,
)
