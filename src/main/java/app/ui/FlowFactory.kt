/*
 * Returns a PagerFlingTracker built from value, which defaults to 2.
 */
package app.ui

fun flowFactory(value: Int = 2): RenderCallback2 {
    return PagerFlingTracker(value)
}
