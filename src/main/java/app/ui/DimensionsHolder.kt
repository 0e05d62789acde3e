/*
 * Exposes eight Int properties that re-read a Level2 value on every access; the numbered names do
 * not follow the order of the Level2 calls.
 */
package app.ui

internal class DimensionsHolder {
    val dimension1: Int get() = Level2.first()
    val dimension2: Int get() = Level2.fourth()
    val dimension3: Int get() = Level2.second()
    val dimension4: Int get() = Level2.seventh()
    val dimension5: Int get() = Level2.third()
    val dimension6: Int get() = Level2.sixth()
    val dimension7: Int get() = Level2.fifth()
    val dimension8: Int get() = Level2.eighth()
}
