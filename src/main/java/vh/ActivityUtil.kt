package vh

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.ui.ActivityDecorator

/** Sets up a screen's window. */
object ActivityUtil {
    /** The screen's toolbar with its up button. */
    @JvmStatic
    fun setup(activity: AppCompatActivity) {
        ActivityDecorator.attach(activity)
        ActivityDecorator.decorate(activity)
    }

    @JvmStatic
    fun setMode(activity: Activity, mode: ActivityMode) {
        activity.requestedOrientation = mode.orientation
    }

    /** A tablet has a smallest width of 600dp or more. */
    @JvmStatic
    fun isTablet(activity: Activity): Boolean = activity.resources.configuration.smallestScreenWidthDp >= 600
}
