/*
 * Exposes View.uniqueDrawingId through a static JVM method.
 */
package app.ui

import android.view.View

internal object ViewDrawingIds2 {
    @JvmStatic
    fun uniqueDrawingId(view: View): Long = view.uniqueDrawingId
}
