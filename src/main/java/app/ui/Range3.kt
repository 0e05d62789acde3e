/*
 * Pairs a start and end PropertyPointer, compared field by field as a data class.
 */
package app.ui

data class Range3(
  val start: PropertyPointer,
  val end: PropertyPointer
)
