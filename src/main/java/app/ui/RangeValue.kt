/*
 * Immutable value with generated equals, hashCode and copy over three fields.
 */
package app.ui

internal data class RangeValue(
  val flag: Boolean,
  val start: PackedPoint,
  val end: PackedExtent,
) {
  companion object
}
