/*
 * Runs the activation-from-old-version screen. On create, it stores a boolean intent extra in a
 * SettingsLabels view model scoped to this activity, inflates the layout, binds the tagged
 * fragment and builds a Handler on a looper fetched by reflection. On resume, the message queue is
 * attached with that handler, and on pause it is paused, so onCreate must set the lateinit handler
 * first. On a configuration change, the fragment is removed, the layout is inflated again and the
 * fragment is bound again. Finishing, going back and selecting the matched menu item all navigate
 * to the default destination.
 */
package com.weltatro.bus.activities.transfer

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.transfer.ActivationFromOldVersionUiFragment
import app.ui.ActivityDecorator
import app.ui.ActivityHandler
import app.ui.ActivityRoute
import app.ui.publish
import common.LayoutIds
import androidx.lifecycle.ViewModelProvider as ModelProvider
import common.ScreenContract
import common.ScreenMarker
import app.ui.SettingsLabels
import java.lang.reflect.InvocationTargetException

@ScreenMarker
class ActivationFromOldVersionActivity : BankIDActivity(), ScreenContract {

    /**
     * The view model is fetched on first access and the same instance is reused afterwards.
     */
    private val labels: SettingsLabels by lazy { resetState(this) }

    companion object {
        const val extraKeyA = ""

        const val extraKeyB = ""

        @JvmStatic
        private fun resetState(activity: com.weltatro.bus.activities.transfer.ActivationFromOldVersionActivity): SettingsLabels =
            ModelProvider(activity).get(SettingsLabels::class.java)
    }

    private fun resetState(): SettingsLabels {
        return labels
    }

    private fun fragment(): ActivationFromOldVersionUiFragment? =

        fragmentHost().findFragmentByTag(extraKeyB) as? ActivationFromOldVersionUiFragment

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val settingsLabels = resetState()
        // The flag is false when the intent lacks the extra.
        settingsLabels.setIntentFlag(getIntent().getBooleanExtra(extraKeyA, false))
        setContentView(LayoutIds.ACTIVATION_FROM_OLD_VERSION)
        (fragment())?.bindActivity(this)

        title = resetState().title
        // The looper is obtained reflectively through a static, parameterless method.
        val looperMethod = Class.forName("").getDeclaredMethod("")
        // If the invoked method throws, its own exception is rethrown instead of the
        // InvocationTargetException wrapper.
        val looper = try {
            looperMethod.isAccessible = true
            looperMethod.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws if the reflective call returns anything but a Looper.
        handler = Handler(looper as Looper, ActivityHandler(this))
        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)
    }


    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Other ids go to the superclass, and the matched id is consumed by returning true.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem)
        }
        onFinish()
        return true
    }

    override fun onPause() {
        messageQueue().pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        messageQueue().attach(this, handler)
    }

    override fun onStart() {
        super.onStart()
        publish(ActivityRoute.START)
    }

    lateinit var handler: Handler

    override fun onConfigurationChanged(configuration: Configuration) {
        applyConfig(configuration)

        // The removal is executed at once, so the lookup after the layout is inflated again does
        // not find the removed fragment.
        fragment()?.let {
            fragmentHost().beginTransaction().remove(it).commitAllowingStateLoss()
            fragmentHost().executePendingTransactions()
        }

        super.onConfigurationChanged(configuration)
        setContentView(LayoutIds.ACTIVATION_FROM_OLD_VERSION)
        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)

        fragment()?.bindActivity(this)
    }

    override fun onFinish() {
        navigateTo(defaultDestination())
    }

    override fun onDismiss() {
        // Intentionally empty.
    }

    override fun canFinish(): Boolean {
        return true
    }

    override fun onNavigateBack() {
        onFinish()
    }
}
