/*
 * An immutable holder of eight Long values with data-class equality, hashing, copy and components.
 */
package app.ui

data class Octuple(
    val first: Long, val second: Long, val third: Long, val fourth: Long,
    val fifth: Long, val sixth: Long, val seventh: Long, val eighth: Long,
)
