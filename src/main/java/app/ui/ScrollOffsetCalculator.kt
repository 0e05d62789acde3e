/*
 * Turns a pointer event into a scroll offset. It adds up the position change of every pointer
 * change. Then it scales the total's x and y by the negated scroll factors taken from the
 * ViewConfiguration.
 */
package app.ui

import android.view.ViewConfiguration

internal class ScrollOffsetCalculator(
    val configuration: ViewConfiguration
) : OffsetModifier {
    override fun offset(
        density: Density,
        event: PointerEventState,
        previousOffset: Offset
    ): Offset {
        val y = -ScrollFactors.scrollFactorY(configuration)
        val x = -ScrollFactors.scrollFactorX(configuration)
        val changes = event.changes()
        var totalChange = Offset.Zero
        // With no changes, the total stays zero and the result is a zero offset.
        for (i in 0 until changes.size) {
            totalChange += changes[i].positionChange()
        }

        // For a total change of (3, -2) and factors x=2, y=4, the result is (-6, 8).
        return Offset(x * totalChange.x, y * totalChange.y)
    }
}
