/*
 * Holds two boolean flags as an immutable FlagState value, equal when both fields match.
 */
package app.ui

data class FlagPair(
  val primary: Boolean,
  val secondary: Boolean,
) : FlagState
