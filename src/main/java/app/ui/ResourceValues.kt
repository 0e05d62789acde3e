package app.ui

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Dimension resources in dp, the unit the views' size setters take. */
object ResourceValues {
    @JvmStatic
    fun getDimension(resources: Resources, id: Int): Float = resources.getDimension(id) / resources.displayMetrics.density

    /** The drawable of [illustration] in the current theme. */
    @JvmStatic
    fun icon(resources: Resources, illustration: Illustration): Drawable? =
        ResourcesCompat.getDrawable(resources, illustration.drawable, null)
}
