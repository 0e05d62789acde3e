/*
 * Holds two Long values, x and y, with data-class equality.
 */
package app.ui

data class PackedOffset4(
    val x: Long,
    val y: Long
)
