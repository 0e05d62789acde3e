/*
 * Shows a screen for getting location access while a flow held in FlowState is under way. User
 * actions arrive through requestPermission, which either asks for the permission at runtime or
 * launches a settings intent through activityLauncher. Both paths end in onPermissionResult or
 * onSettingsResult, which call refreshState to move to the flow's next step once access is
 * granted. The primary and secondary flows in FlowState are shared by every method: they pick
 * which analytics event is logged, and backing out cancels and clears both.
 */
package com.weltatro.bus.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.NoLocationPermissionUiFragment
import com.weltatro.bus.location.GeolocationListener
import com.weltatro.cava.UiMessageQueue
import vh.ActionDecoder
import app.ui.ActionSeed
import vh.ActivityUtil
import vh.Analytics
import vh.AnalyticsEvent
import vh.CharCodec
import app.ui.CodePointIterator
import vh.ErrorReporter
import vh.Keep
import vh.Lazy
import vh.LazyFactory
import vh.LocationPermission
import vh.LocationPermissionRequest
import vh.NoLocationPermissionState
import vh.NoLocationPermissionUiFragmentContract
import vh.NoLocationPermissionViewModel
import app.ui.PartDecoder
import vh.PermissionHelper
import vh.PermissionResult
import vh.SchemeDecoder
import app.ui.SettingsSeed
import vh.UriSeed

@Keep
class NoLocationPermissionActivity : BankIDActivity(), NoLocationPermissionViewModel {
    lateinit var handler: Handler
    lateinit var fragment: NoLocationPermissionUiFragment

    /**
     * Built lazily on first access to value, so the state object is not created until onCreate
     * first reads it.
     */
    private val viewModel: Lazy<NoLocationPermissionState> = LazyFactory.create{ NoLocationPermissionState(this) }

    /**
     * Also used as the fallback when a settings intent finds no activity, so any failed launch
     * cancels the flow and returns RESULT_CANCELED to the caller.
     */
    override fun onBackPressed() {
        FlowState.getPrimaryFlow()?.cancel()
        FlowState.getSecondaryFlow()?.abort()
        FlowState.setPrimaryFlow(null)
        FlowState.setSecondaryFlow(null)
        setResult(RESULT_CANCELED)
        finishWithTransition(transition())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfiguration(newConfig)
        // Drop the current fragment so the layout is inflated again for the new configuration
        val manager = fragmentController()
        manager.beginTransaction().remove(fragment).commit()
        // Runs the removal at once, so the old fragment is gone before setContentView inflates the
        // layout again; the fragment is then looked up again and rebound.
        manager.executePendingTransactions()
        super.onConfigurationChanged(newConfig)

        setContentView(R.layout.no_location_permission_activity)
        fragment = manager.findFragmentById(R.id.no_location_permission_fragment) as NoLocationPermissionUiFragment
        fragment.bindViews(this)
    }
    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * is started; every settings launch reports back through this callback.
     */
    private val activityLauncher = registerForActivityResult(NoLocationPermissionUiFragmentContract()) { result ->
        onSettingsResult(this, result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each title value posted by the state becomes the window title.
        viewModel.value.titleData().observe(this) { message -> onErrorMessage(this, message) }

        ActivityUtil.stateOf(this)
        ActivityUtil.requestPermission(this)
        setContentView(R.layout.no_location_permission_activity)

        val f = fragmentController().findFragmentById( R.id.no_location_permission_fragment)
        fragment = f as NoLocationPermissionUiFragment
        fragment.bindViews(this)
        val looper = Looper.getMainLooper()
        // Bound to the main looper, so messages that UiMessageQueue posts to it are handled on the
        // UI thread, with ErrorReporter as the callback.
        handler = Handler(looper, ErrorReporter(this))
        // If a secondary flow exists and location is not yet granted for it, onCreate returns
        // early and the enabled state stays unset. Without a secondary flow, or with one that is
        // granted, the screen is enabled.
        val s = FlowState.getSecondaryFlow()
        if (s != null) {
            val zs = FlowState.getSecondaryFlow()
            if (zs == null) {
                return
            }
            if (!zs.isLocationGranted()) {
                return
            }

        }

        viewModel.value.enabledState().setValue(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // The handler receives queued messages only between onResume and onPause; it is created in
        // onCreate, which always runs before onResume.
        UiMessageQueue.getInstance().cancelAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        UiMessageQueue.getInstance().post(this, handler)
    }

    override fun onStart() {
        super.onStart()
        // A primary flow takes precedence over a secondary one; with neither present, nothing is
        // logged.
        val event = if (FlowState.getPrimaryFlow() != null) {
            AnalyticsEvent.SCREEN_SHOWN_PRIMARY
        } else if (FlowState.getSecondaryFlow() != null) {
            AnalyticsEvent.SCREEN_SHOWN_SECONDARY
        } else {
            return
        }
        Analytics.log(event)
    }

    private fun onErrorMessage(activity: NoLocationPermissionActivity, message: String): Unit {
        activity.title = message
    }

    override fun onReadMoreClicked() {
        startActivityWithTransition(Intent(this, NoLocationPermissionReadMoreActivity::class.java), transition())
    }

    /**
     * Three outcomes: already granted opens the intent in openLocationSettings; not granted but a
     * rationale is due asks at runtime and returns without logging; otherwise openAppSettings is
     * launched. The settings event is logged even when the launch threw and onBackPressed ran.
     */
    override fun requestPermission() {
        if (hasLocationPermission()) {
            openLocationSettings()
        } else {
            if (shouldShowRationale()) {
                requestLocationPermission()
                return
            }
            openAppSettings()
        }
        logSettingsOpened()
    }

    private fun hasLocationPermission(): Boolean {
        return LocationPermissionRequest().isGranted(this)
    }

    private fun shouldShowRationale(): Boolean {
        // Checks the rationale for FINE only, while requestLocationPermission asks for
        // FINE_OR_COARSE and hasLocationPermission uses the request's defaults.
        return PermissionHelper.shouldShowRationale(this, LocationPermissionRequest(permission = LocationPermission.FINE))
    }

    private fun openLocationSettings() {
        val i = Intent()
        val seed = SettingsSeed.value()
        i.action = ActionDecoder.decode("", (seed xor -21247).toShort())
        // These flags keep the launched screen out of the back stack and out of recents.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        try {
            launchWithTransition(i, activityLauncher, transition())
        } catch (e: ActivityNotFoundException) {
            e.toString()
            onBackPressed()
        }
    }

    private fun openAppSettings() {
        val i = Intent()
        val actionKey = (ActionSeed.current() xor -6015).toShort().toInt()
        val multiplier = (ActionSeed.current() xor -10523).toShort().toInt()
        // Sized to the input length; n counts the characters written, so String(codes, 0, n) uses
        // only the filled part.
        val codes = IntArray("".length)
        val chars = CodePointIterator("")
        var n = 0
        while (chars.hasNext()) {
            val c = chars.next()
            val codec = CharCodec.forChar(c)
            // Each character is shifted back by a key that depends on its position: n times
            // multiplier, xor actionKey.
            codes[n] = codec.encode(codec.decode(c) - (n * multiplier xor actionKey))
            n++
        }
        i.action = String(codes, 0, n)
        val firstKey = SettingsSeed.value()
        val secondKey = SettingsSeed.value()
        val scheme = SchemeDecoder.decode("", (firstKey xor -22677).toShort(), (secondKey xor -15921).toShort())
        val uriKey = UriSeed.get()
        // The null third argument leaves the URI without a fragment.
        i.data = Uri.fromParts(scheme, PartDecoder.decode("", (uriKey xor 30638).toShort()), null)
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        try {
            launchWithTransition(i, activityLauncher, transition())
        } catch (e: ActivityNotFoundException) {
            e.toString()
            onBackPressed()
        }
    }

    private fun logSettingsOpened() {
        val event = if (FlowState.getPrimaryFlow() != null) {
            AnalyticsEvent.SETTINGS_OPENED_PRIMARY
        } else if (FlowState.getSecondaryFlow() != null) {
            AnalyticsEvent.SETTINGS_OPENED_SECONDARY
        } else {
            return
        }
        Analytics.log(event)
    }

    private fun requestLocationPermission() {
        if (FlowState.getPrimaryFlow() != null) {
            Analytics.log(AnalyticsEvent.PERMISSION_REQUESTED_PRIMARY)
        } else if (FlowState.getSecondaryFlow() != null) {
            Analytics.log(AnalyticsEvent.PERMISSION_REQUESTED_SECONDARY)
        }
        val request = LocationPermissionRequest(permission = LocationPermission.FINE_OR_COARSE)
        PermissionHelper.request(this, request).observeResult(this) { result ->
            onPermissionResult(request, result)
        }
    }

    private fun onPermissionResult(request: LocationPermissionRequest, result: PermissionResult) {
        // When the request is denied, or the check on GeolocationListener fails, the screen simply
        // stays open.
        if (request.isGrantedBy(result) && GeolocationListener.canShowRationale(this)) {
            refreshState()
        }
    }

    /**
     * The returned ActivityResult is not read; the permission is checked again directly, and if it
     * is still missing the runtime request follows.
     */
    private fun onSettingsResult(activity: NoLocationPermissionActivity, result: ActivityResult): Unit {
        if (activity.hasLocationPermission() && GeolocationListener.canShowRationale(activity)) {
            activity.refreshState()
            return
        }

        activity.requestLocationPermission()
    }

    // Continues with the activity of the next step of the ongoing flow
    private fun refreshState(): Unit {
        // If there is no next step, or the step has no activity class, the activity stays where it
        // is.
        val step = FlowState.getNextStep()
        if (step != null) {
            val c = step.getActivityClass()
            if (c != null) {
                navigateTo(c)
            }
        }
    }
}
