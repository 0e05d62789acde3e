/*
 * Shares one zero-length continuation array, so callers avoid new allocations.
 */
package app.ui

object EmptyArrays {

    @JvmField
    val array = emptyArray<Continuation2<Unit>>()
}
