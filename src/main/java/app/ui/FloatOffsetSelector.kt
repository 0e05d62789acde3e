/*
 * Turns a drawer's float offset into an integer pixel offset on the x axis only, with a fallback
 * when the offset is NaN.
 */
package app.ui

import kotlin.math.roundToInt

internal class FloatOffsetSelector(
    private val drawerState: DrawerState,
) : Function1<Density, RawOffset> {

    override fun invoke(
        density: Density,
    ): RawOffset {
        val offset = drawerState.absoluteOffset
        val offsetX =
            if (offset.isNaN()) {
                if (drawerState.isClosed) 0 else -with(density) { DrawerDefaults.Offset.roundToPx() }
            } else {
                // Rounding sends ties upward, so 2.5 becomes 3 and -12.6 becomes -13.
                offset.roundToInt()
            }
        return RawOffset(offsetX, 0)
    }
}
