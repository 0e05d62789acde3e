package app.ui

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
