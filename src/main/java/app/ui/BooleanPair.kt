/*
 * Immutable pair of two Booleans with data-class equality and copying.
 */
package app.ui

data class BooleanPair(val first: Boolean, val second: Boolean)
