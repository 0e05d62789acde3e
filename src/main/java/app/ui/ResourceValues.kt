package app.ui

import android.content.res.Resources

/** Dimension resources in dp, the unit the views' size setters take. */
object ResourceValues {
    @JvmStatic
    fun getDimension(resources: Resources, id: Int): Float = resources.getDimension(id) / resources.displayMetrics.density
}
