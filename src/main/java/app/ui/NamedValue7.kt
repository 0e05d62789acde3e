/*
 * Wraps one string; equality, hashing and copy come from value.
 */
package app.ui

public data class NamedValue7(public val value: String)
