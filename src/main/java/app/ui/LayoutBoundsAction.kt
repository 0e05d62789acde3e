/*
 * Turns a left, top, right, bottom callback into a dimension call on a ViewStructure.
 */
package app.ui

import android.view.ViewStructure

class LayoutBoundsAction(
    private val setter: DimensSetter,
    private val viewStructure: ViewStructure,
) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // Right and bottom edges become sizes, e.g. left 10 and right 50 give width 40.
        setter.setDimens(viewStructure, left, top, 0, 0, right - left, bottom - top)
    }
}
