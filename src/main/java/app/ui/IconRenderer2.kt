/*
 * A composable that adds no layout or state of its own and hands every argument to ShapeDrawer2 in
 * the order it receives them.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
private fun SendIcon2(
    modifier: Modifier,
    enabled: ObservableValue<Boolean>,
    callback: ValueSlot<SlotValue>,
    animation: ProgressAnimationState,
    arrangement: ConnectionArrangement,
    color: Color,
    alpha: Float,
    scale: Float,
    border: BorderStyle?,
    content: @Composable ContentScope.() -> Unit
) {
    // Arguments are passed by position, so reordering either parameter list would silently swap
    // same-typed values such as alpha and scale.
    ShapeDrawer2(
        modifier,
        enabled,
        callback,
        animation,
        arrangement,
        color,
        alpha,
        scale,
        border,
        content,
    )

}
