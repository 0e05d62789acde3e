/*
 * Handles bring-into-view by asking the ViewGroup to show a rectangle, taken from the supplied
 * bounds at the context's offset.
 */
package app.ui

import android.view.ViewGroup

class ViewGroupRectResponder(
    var viewGroup: ViewGroup,
) : SuccessFilter(),
    BringIntoViewTarget {
    override suspend fun bringIntoView(
        context: Context3,
        expectedType: () -> BoundsRect?,
    ) {
        val targetOffset = context.offsetOf()
        // A null bounds or rectangle requests nothing. Passing false means the scroll need not be
        // immediate.
        expectedType()?.rectAt(targetOffset)?.let { rect ->
            viewGroup.requestRectangleOnScreen(
                rect.toRect(),
                false,
            )
        }
    }
}
