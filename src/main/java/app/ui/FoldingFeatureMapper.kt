/*
 * Converts window-extension layout info into this app's WindowInfo list for an activity. It keeps
 * only folding features whose type and state are recognized and whose bounds pass isUsable against
 * the activity's current window bounds. mapWindowInfo walks every display feature, sends folding
 * ones through mapFoldingFeature and drops each null result.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import androidx.window.extensions.layout.DisplayFeature
import androidx.window.extensions.layout.FoldingFeature
import androidx.window.extensions.layout.WindowLayoutInfo

object FoldingFeatureMapper {
    /**
     * Accepts bounds that span the full width or the full height of the window without covering
     * all of it; for a 1000x2000 window, 1000x10 passes, while 1000x2000, 500x10 and empty bounds
     * fail.
     */
    private fun isUsable(activity: Activity, bounds: Bounds3): Boolean {
        val currentWindowMetrics: WindowMetrics = WindowMetricsHelper.computeCurrent(activity)
        val rect: Rect = currentWindowMetrics.getBounds()
        if (bounds.isEmpty()) {
            return false
        }
        if (bounds.width() != rect.width() && bounds.height() != rect.height()) {
            return false
        }
        if (bounds.width() < rect.width() && bounds.height() < rect.height()) {
            return false
        }
        return bounds.width() != rect.width() || bounds.height() != rect.height()
    }

    fun mapFoldingFeature(activity: Activity, oEMFeature: FoldingFeature): WindowInfo? {
        val type = oEMFeature.getType()
        val primary = 1

        // Type 1 maps to a fold and type 2 to a hinge; any other type discards the feature.
        val x = when (type) {
            primary -> PlatformKind.Companion.fold()
            2 -> PlatformKind.Companion.hinge()
            else -> return null
        }
        val state = oEMFeature.getState()
        val secondary = 2
        // State 1 is flat and state 2 half-opened; any other state also discards the feature.
        val y = when (state) {
            primary -> EncodedLabel.FLAT
            secondary -> EncodedLabel.HALF_OPENED
            else -> return null
        }
        return if (isUsable(activity, Bounds3(oEMFeature.getBounds()))) MeasureResult(
            Bounds3(oEMFeature.getBounds()),
            x,
            y
        ) else null
    }

    fun mapWindowInfo(activity: Activity, windowLayoutInfo: WindowLayoutInfo): ItemList3 {
        val foldingFeature: List<DisplayFeature> = windowLayoutInfo.getDisplayFeatures()
        val foldingFeatures: MutableList<WindowInfo> = ArrayList()
        for (displayFeature: DisplayFeature? in foldingFeature) {
            val mapFoldingFeature: WindowInfo? =
                if (displayFeature is FoldingFeature) mapFoldingFeature(
                    activity,
                    displayFeature
                ) else null
            if (mapFoldingFeature == null) continue
            foldingFeatures.add(mapFoldingFeature)
        }
        return ItemList3(foldingFeatures)
    }
}
