package vh

import android.app.Activity
import android.view.WindowManager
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

    /** Makes the layout's toolbar the screen's action bar. */
    @JvmStatic
    fun attach(activity: AppCompatActivity) = ActivityDecorator.attach(activity)

    /** Shows the action bar's up button. */
    @JvmStatic
    fun register(activity: AppCompatActivity) = ActivityDecorator.decorate(activity)

    @JvmStatic
    fun setMode(activity: Activity, mode: ActivityMode) {
        activity.requestedOrientation = mode.orientation
    }

    /** The keyboard stays hidden: the screen's fields are typed with its keypad. */
    @JvmStatic
    fun prepareWindow(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /** [policy]: a window soft input mode (FocusPolicy.KEYPAD_ONLY). */
    @JvmStatic
    fun applyFocusPolicy(activity: Activity, policy: Int) {
        activity.window.setSoftInputMode(policy)
    }

    /** A tablet has a smallest width of 600dp or more. */
    @JvmStatic
    fun isTablet(activity: Activity): Boolean = activity.resources.configuration.smallestScreenWidthDp >= 600
}
