/*
 * Exposes Int.MIN_VALUE as a compile-time constant on this object.
 */
package app.ui

@Immutable
object IntLimits2 {
    const val MIN_VALUE: Int = Int.MIN_VALUE
}
