package vh

import android.app.Activity
import android.view.Gravity
import android.widget.TextView

/** Layout choices that differ by device (res/values bools). */
object FeatureFlags {
    /** A title shown at the start of its line rather than centred (R.bool.left_adjust_title). */
    @JvmStatic
    fun applyTitleAlign(title: TextView, @Suppress("UNUSED_PARAMETER") activity: Activity) {
        title.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }
}
