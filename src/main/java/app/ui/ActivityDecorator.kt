package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.weltatro.bus.R

/** Sets up a screen's app bar. */
object ActivityDecorator {
    /** Makes the layout's toolbar (R.id.toolbar) the screen's action bar. */
    @JvmStatic
    fun attach(activity: AppCompatActivity) {
        activity.findViewById<Toolbar>(R.id.toolbar)?.let(activity::setSupportActionBar)
    }

    /** The app bar of a help screen: the layout's toolbar, with the up button. */
    @JvmStatic
    fun ensureRenderer(activity: AppCompatActivity) {
        attach(activity)
        decorate(activity)
    }

    /** The selfie screens' form of [ensureRenderer]. */
    @JvmStatic
    fun apply(activity: AppCompatActivity) = ensureRenderer(activity)

    /** The layout's toolbar as the action bar, with the up button where the screen shows one. */
    @JvmStatic
    fun setupToolbar(activity: com.weltatro.bus.application.BankIDActivity) {
        attach(activity)
        if (activity.showsUpButton()) decorate(activity)
    }

    /** Keeps the screen's content clear of the system bars. */
    @JvmStatic
    fun applyInsets(activity: AppCompatActivity) =
        ViewSpacingHelper.applyInsets(activity.findViewById<android.view.View>(android.R.id.content))

    /** The face step-up information's form of [applyInsets]. */
    @JvmStatic
    fun onActivityCreate(activity: AppCompatActivity) = applyInsets(activity)

    /** The up button as a close button: the screen is left from there (the selfie result after a failed try). */
    @JvmStatic
    fun finish(activity: AppCompatActivity) {
        decorate(activity)
        activity.supportActionBar?.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel)
    }

    /** Shows the up button; the screens take it in onOptionsItemSelected (android.R.id.home). */
    @JvmStatic
    fun decorate(activity: AppCompatActivity) {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
