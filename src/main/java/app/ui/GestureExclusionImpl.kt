package app.ui

import android.graphics.Rect
import android.view.View

/**
 * Excludes the whole area of the view from system gestures.
 */
class GestureExclusionImpl : WindowHelper() {
    override fun applyExclusion(composeView: View, width: Int, height: Int) {
        composeView.systemGestureExclusionRects = listOf(Rect(0, 0, width, height))
    }
}
