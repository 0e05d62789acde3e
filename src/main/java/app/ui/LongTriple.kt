/*
 * Groups three packed values, with data-class equality, copy and destructuring.
 */
package app.ui

data class LongTriple(
   val first: PackedValue,
   val second: PackedValue,
   val third: PackedValue,
)
