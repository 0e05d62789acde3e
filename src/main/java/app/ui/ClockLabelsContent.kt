/*
 * Draws one label Element for each entry of a NumberList, in list order. When the layout key is
 * Hour and isRtlEnabled is true, it also draws a second ring of InnerClockLabels inside a
 * transparent circle.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex

class ClockLabelsContent(
    val values: NumberList,
    val tree: Markers,
    val isRtl: Boolean
) {
    @Composable
    operator fun invoke() {
        val length = values.childCount()
        for (i in 0 until length) {
            // When isRtlEnabled is true and the key is not Minute, each value is reduced modulo
            // 12, so 12 becomes 0 and 15 becomes 3. Minute values pass through unchanged.
            val value = if (tree.isRtlEnabled() && tree.layoutKey() != ContentHost.Minute) {
                values.itemAt(i) % 12
            } else {
                values.itemAt(i)
            }
            // traversalIndex is set from the loop index, so accessibility traversal follows list
            // order.
            Element(Modifier.semantics { traversalIndex = i.toFloat() }, tree, value, isRtl)
        }
        if (tree.layoutKey() == ContentHost.Hour && tree.isRtlEnabled()) {
            val modifier = Modifier.layoutId(ClockLayoutId.InnerCircle).size(ClockDialDefaults.innerCircleSize)
            CircularLayout(
                modifier.background(Color.Transparent, CircleShape),
                InnerCircleRadius
            ) {
                InnerClockLabels(tree, isRtl)
            }
        }
    }
}
