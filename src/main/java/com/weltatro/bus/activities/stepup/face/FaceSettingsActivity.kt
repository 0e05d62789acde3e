package com.weltatro.bus.activities.stepup.face

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.ActivityDecorator
import app.ui.DeactivateSuccess
import app.ui.LayoutIds
import app.ui.LocationViewModel4
import app.ui.NavigationEvent
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.stepup.face.FaceSettingsUiFragment
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import kotlinx.coroutines.launch
import ui.FaceSettingsCallbacks

/**
 * The face step-up settings: hosts [FaceSettingsUiFragment] over the page's model [LocationViewModel4], which shows
 * the face step-up's step that the settings leave (core.Session.faceSettingsStep). The page's entry that turns the
 * face step-up off asks the model to deactivate the step with the device's location; while it runs the screen is
 * busy, and the core's answer ends the screen (turned off: RESULT_OK) or shows the failure dialog.
 */
class FaceSettingsActivity : BankIDActivity(), FaceSettingsCallbacks {

    @JvmField
    var geolocationListener: GeolocationListener? = null

    private val viewModel: LocationViewModel4 by lazy {
        ViewModelProvider(this).get(LocationViewModel4::class.java)
    }

    private val settingsFragment: FaceSettingsUiFragment?
        get() = fragmentHost().findFragmentById(R.id.face_settings_fragment) as? FaceSettingsUiFragment

    /** Whether the screen waits for the core's answer (the model's loading flag). */
    var busy: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.faceSettings)
        settingsFragment?.setCallbacks(this)

        val listener = GeolocationListener(this)
        listener.bindLifecycle(lifecycle)
        listener.startWithActivity(this)
        geolocationListener = listener

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.settingsFlow().collect { resetState(it) } }
                viewModel.stepFlow().collect { event ->
                    if (event != null) {
                        viewModel.clearNavigationEvent()
                        if (event is DeactivateSuccess) handleResult(this@FaceSettingsActivity, Activity.RESULT_OK)
                        else handleAuthEvent(this@FaceSettingsActivity, event)
                    }
                }
            }
        }
        ActivityDecorator.decorate(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        super.onConfigurationChanged(newConfig)
        settingsFragment?.setCallbacks(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onFinish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /** The busy flag: the screen takes no entry while the core answers. */
    fun resetState(loading: Boolean) {
        busy = loading
        setBusy(loading)
    }

    /** The page's entries: the second turns the face step-up off (the others name no job in the tree). */
    override fun onEntryClicked(entry: Int) {
        if (busy || entry != ENTRY_TURN_OFF) return
        val geolocation = geolocationListener?.currentLocation() ?: Geolocation.NO_LOCATION
        viewModel.requestLocation(geolocation)
    }

    companion object {
        /** The page's entry that turns the face step-up off. */
        const val ENTRY_TURN_OFF = 1

        /** The failure dialog, as the settings show it for a failed face step-up. */
        const val DIALOG_FAILED = 128

        @JvmStatic
        fun getViewModelFor(activity: FaceSettingsActivity): LocationViewModel4 = activity.viewModel

        @JvmStatic
        fun viewModelOf(activity: FaceSettingsActivity): LocationViewModel4 = activity.viewModel

        /** The face step-up is turned off: the screen ends with [statusCode]; the settings' step is done. */
        @JvmStatic
        fun handleResult(activity: FaceSettingsActivity, statusCode: Int) {
            core.Session.faceSettingsStep = null
            activity.setResult(statusCode)
            activity.finish()
        }

        /** The core's other answers: the failure dialog. */
        @JvmStatic
        fun handleAuthEvent(activity: FaceSettingsActivity, event: NavigationEvent) {
            activity.findFlow(DIALOG_FAILED).start(activity)
        }
    }
}
