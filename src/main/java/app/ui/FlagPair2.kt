/*
 * Holds two booleans as an immutable value with field-wise equality.
 */
package app.ui

data class FlagPair2(val first: Boolean, val second: Boolean) : Marker7
