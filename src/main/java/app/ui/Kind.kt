/*
 * Value type holding three packed values, compared field by field.
 */
package app.ui

data class Kind(
    val first: PackedValue,
    val second: PackedValue,
    val third: PackedValue,
)
