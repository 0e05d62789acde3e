/*
 * Same fields as LongTriple, but a separate type, so instances never equal a LongTriple.
 */
package app.ui

data class LongTripleAlt(
   val first: PackedValue,
   val second: PackedValue,
   val third: PackedValue,
)
