/*
 * Holds two strings as a data class with generated equality, hashing and copy.
 */
package app.ui

data class StringPair5(
  val first: String,
  val second: String,
)
