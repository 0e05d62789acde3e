package core

import android.app.Activity
import android.view.WindowManager

object ActivityUtil {
    /** Keeps the screen on while the camera looks for a code. */
    @JvmStatic
    fun bind(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
