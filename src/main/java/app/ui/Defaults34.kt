/*
 * Holds a zero constant and a shared DispatchHolder2 built from null.
 */
package app.ui

internal object Defaults34 {
    internal const val NONE = 0
    @JvmField
    val DEFAULT: DispatchHolder2 = DispatchHolder2(null)
}
