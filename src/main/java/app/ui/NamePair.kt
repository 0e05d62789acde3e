/*
 * Immutable pair of two strings with data-class equality and copy.
 */
package app.ui

data class NamePair(
        val first: String,
        val second: String,
)
