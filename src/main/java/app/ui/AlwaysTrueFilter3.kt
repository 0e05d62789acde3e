/*
 * A predicate for ColorPalette values that accepts every palette without looking at it.
 */
package app.ui

object AlwaysTrueFilter3 : (ColorPalette) -> Boolean {
    override fun invoke(p1: ColorPalette): Boolean = true
}
