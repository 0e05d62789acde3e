/*
 * Gives an intrinsic height equal to the passed value and ignores every other argument.
 */
package app.ui

internal class IdentityMeasurePolicy : LayoutMeasurer {
    override fun intrinsicHeight(
        head: Int,
        value: Int,
        fraction: Float,
        cursorPosition: Int,
        extraSpace: Int
    ): Int {
        return value
    }
}
