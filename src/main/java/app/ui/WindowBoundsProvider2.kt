/*
 * Reports an activity's current window bounds from WindowManager's currentWindowMetrics, an API
 * that, as the RequiresApi annotation marks, needs Android R or later.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
object WindowBoundsProvider2 : WindowBoundsProvider {
    override fun currentWindowBounds(activity: Activity): Rect =
        activity.getSystemService(WindowManager::class.java).currentWindowMetrics.bounds
}
