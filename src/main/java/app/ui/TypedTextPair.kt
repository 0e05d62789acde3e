/*
 * Immutable value pairing a TextPairType with two strings.
 */
package app.ui

data class TypedTextPair(val type: TextPairType, val first: String, val second: String)
