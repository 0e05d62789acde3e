/*
 * Static accessor returning a View's unique drawing id as a long.
 */
package app.ui

import android.view.View

object ViewDrawingIds {
      @JvmStatic
    fun uniqueDrawingId(view: View): Long {
        return view.uniqueDrawingId
    }
}
