/*
 * Declares two shared top-level values: a ValueBox holding null, and a two-element IntArray that
 * any caller can change.
 */
package app.ui

@JvmField
val emptyBox = ValueBox(null)

val sharedLocation = IntArray(2)
