package app.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import com.weltatro.bus.activities.widgets.ZoomLayout
import kotlin.math.roundToInt

/**
 * Exposes the children of a [ZoomLayout] to accessibility services as virtual views, mapping each child's
 * bounds into [view]'s coordinates using the layout's zoom, offsets and scale.
 */
internal class ZoomChildHelper(
    private val zoomLayout: ZoomLayout,
    val view: View,
) : ExploreByTouchHelper(view) {
    override fun getVirtualViewAt(x: Float, y: Float): Int =
        children.indexOfFirst { child ->
            rectOf(child).contains(x.roundToInt(), y.roundToInt())
        }

    val children: List<View> by lazy { viewsOf(zoomLayout) }

    override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
        children.forEachIndexed { index, child ->
            if (rectOf(child).intersects(0, 0, view.width, view.height)) {
                virtualViewIds += index
            }
        }
    }

    // No actions are performed on virtual views.
    override fun onPerformActionForVirtualView(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?,
    ): Boolean = false

    override fun onPopulateNodeForVirtualView(
        virtualViewId: Int,
        infoCompat: AccessibilityNodeInfoCompat,
    ) {
        val text = children[virtualViewId].contentDescription
            ?: (children[virtualViewId] as? TextView)?.text
            ?: ""
        infoCompat.setContentDescription(text)
        infoCompat.setBoundsInParent(rectOf(children[virtualViewId]))
    }

    private fun rectOf(child: View): Rect {
        val parentLocation = IntArray(2)
        val childLocation = IntArray(2)
        // Screen location of the host view.
        view.getLocationOnScreen(parentLocation)
        // Screen location of the child.
        child.getLocationOnScreen(childLocation)

        // Child position relative to the host view, zoomed, shifted by the layout's offsets and scaled.
        val startX = (zoomLayout.viewScale *
            (zoomLayout.zoom * (childLocation[0] - parentLocation[0]).toFloat() - zoomLayout.offsetX)).roundToInt()
        val startY = (zoomLayout.viewScale *
            (zoomLayout.zoom * (childLocation[1] - parentLocation[1]).toFloat() - zoomLayout.offsetY)).roundToInt()
        val width = (zoomLayout.viewScale * (zoomLayout.zoom * child.width.toFloat())).roundToInt()
        val height = (zoomLayout.viewScale * (zoomLayout.zoom * child.height.toFloat())).roundToInt()

        // Return result in the host view's coordinate space.
        return Rect(
            startX,
            startY,
            width + startX,
            height + startY
        )
    }

    private companion object {
        private fun viewsOf(zoomLayout: ZoomLayout): List<View> =
            zoomLayout.child?.visibleTextOrImages.orEmpty()
    }
}
