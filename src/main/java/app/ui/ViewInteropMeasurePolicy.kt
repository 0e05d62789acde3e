/*
 * Measure policy that sizes an Android view holder from Compose constraints. Intrinsic queries fix
 * one axis from the given size and leave the other as makeMeasureSpec(0, 0), which is an
 * UNSPECIFIED spec, then read back the measured dimension, so the min and max variants return the
 * same value. The full pass sets the constraint minimums on the first child, measures the holder
 * with specs built from min, max and the layout params, and lays out at the measured size.
 */
package app.ui

import android.view.View
import androidx.compose.ui.viewinterop.AndroidViewHolder

class ViewInteropMeasurePolicy(private val holder: AndroidViewHolder, private val modifierSource: Item3) :
    MeasurePolicy2 {
    private fun measureHeight(width: Int): Int {
        val listen = holder
        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        // The !! throws if the holder has no layout params, so intrinsic queries need params to be
        // set.
        val layoutParams = listen.layoutParams!!
        listen.measure(
            AndroidViewHolder.`_᫏`(
                listen,
                0,
                width,
                layoutParams.width
            ), makeMeasureSpec
        )
        return listen.measuredHeight
    }

    private fun measureWidth(height: Int): Int {
        val listen = holder
        val layoutParams = listen.layoutParams!!
        listen.measure(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            AndroidViewHolder.`_᫏`(listen, 0, height, layoutParams.height)
        )
        return listen.measuredWidth
    }

    /**
     * Min and max delegate to one measurement, since the view reports one height per width.
     */
    override fun minIntrinsicHeight(node: Marker4, measurables: List<Target2>, width: Int): Int {
        return measureHeight(width)
    }

    override fun maxIntrinsicHeight(node: Marker4, measurables: List<Target2>, width: Int): Int {
        return measureHeight(width)
    }

    override fun minIntrinsicWidth(node: Marker4, measurables: List<Target2>, height: Int): Int {
        return measureWidth(height)
    }

    override fun maxIntrinsicWidth(node: Marker4, measurables: List<Target2>, height: Int): Int {
        return measureWidth(height)
    }

    override fun measure(scope: LayoutScope, measurables: List<Anchor3>, constraints: Long): Dimensions {
        // With no child view, the layout takes the minimum constraints and places nothing.
        if (holder.childCount == 0) {
            return scope.layout(
                SpacingUtils.minWidth(constraints),
                SpacingUtils.minHeight(constraints),
                placementBlock = ConstraintCombiner.empty
            )
        }
        // A zero minimum is skipped, so a zero constraint leaves the child's existing minimum
        // unchanged.
        if (SpacingUtils.minWidth(constraints) != 0) {
            holder.getChildAt(0).setMinimumWidth(SpacingUtils.minWidth(constraints))
        }
        if (SpacingUtils.minHeight(constraints) != 0) {
            holder.getChildAt(0).setMinimumHeight(SpacingUtils.minHeight(constraints))
        }
        val listen = holder
        val minWidth = SpacingUtils.minWidth(constraints)
        val maxWidth = SpacingUtils.maxWidth(constraints)
        val widthParams = holder.layoutParams!!
        // Each axis spec comes from the holder helper given that axis's min, max and params
        // dimension.
        val widthSpec = AndroidViewHolder.`_᫏`(listen, minWidth, maxWidth, widthParams.width)
        val minHeight = SpacingUtils.minHeight(constraints)
        val maxHeight = SpacingUtils.maxHeight(constraints)
        val layoutParams = holder.layoutParams!!
        listen.measure(
            widthSpec,
            AndroidViewHolder.`_᫏`(listen, minHeight, maxHeight, layoutParams.height)
        )
        // The measured size, not the constraints, becomes the layout size.
        val width = holder.measuredWidth
        val height = holder.measuredHeight
        // Placement is done by a handler that holds the holder and the modifier source.
        return scope.layout(width, height, placementBlock = ModifierLayoutHandler(holder, modifierSource))
    }
}
