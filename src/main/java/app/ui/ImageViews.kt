package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

/** Shows the drawable [resId] on the view, or hides the view where there is none. */
fun ImageView.setImageResourceOrHide(resId: Int?) {
    if (resId == null || resId == 0) {
        visibility = View.GONE
    } else {
        setImageResource(resId)
        visibility = View.VISIBLE
    }
}

object ImageViews {
    /** Shows [drawable] on [view]; [context] is the screen that shows it. */
    @JvmStatic
    fun setImage(view: ImageView, drawable: Drawable?, @Suppress("UNUSED_PARAMETER") context: Context) {
        view.setImageDrawable(drawable)
    }
}
