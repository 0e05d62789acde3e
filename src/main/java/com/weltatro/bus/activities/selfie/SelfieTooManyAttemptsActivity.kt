/*
 * Shows the screen for too many selfie attempts, built on SelfieHelpBaseActivity through its
 * layout, title, view-binding, fragment and screen-target overrides. onCreate observes the
 * StepViewModel's error state and creates a GeolocationListener tied to this lifecycle. Going back
 * hands the listener's location status to the view model. An ERROR state hides loading and
 * finishes, which also cancels the session.
 */
package com.weltatro.bus.activities.selfie

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weltatro.bus.fragments.selfie.SelfieTooManyAttemptsUiFragment
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import vh.SelfieTooManyAttemptsNavigator as ActionListener
import app.ui.KeySource
import app.ui.LayoutIds
import app.ui.LocationPermission
import app.ui.OnboardingScreen
import app.ui.Screen
import app.ui.StepViewModel
import app.ui.StringDecoder
import app.ui.TooManyAttemptsState
import androidx.lifecycle.ViewModelProvider as ViewModelResolver

class SelfieTooManyAttemptsActivity : SelfieHelpBaseActivity(),
    ActionListener {

    private val viewModel by lazy { ViewModelResolver(this).get(StepViewModel::class.java) }

    /**
     * This is a public JVM field that stays null until onCreate assigns it, so goBack has a
     * fallback for a missing listener.
     */
    @JvmField
    var locationProvider: GeolocationListener? = null

    override fun layoutResId(): Int = LayoutIds.activity_selfie_too_many_attempts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // CANCELLED calls isCancelled; ERROR hides loading and then finishes; other states are
        // ignored.
        viewModel.errorLiveData().observe(this) {
            when (it) {
                TooManyAttemptsState.CANCELLED -> isCancelled()
                TooManyAttemptsState.ERROR -> {
                    hideLoading()
                    onFinish()
                }
                else -> null
            }
        }

        locationProvider =
            GeolocationListener(this).apply {
                // The listener is bound to this activity's lifecycle and given the current
                // location-permission flag.
                attach(lifecycle)
                permission(this@SelfieTooManyAttemptsActivity, LocationPermission.permissionGranted)
            }
    }

    override fun onFinish() {
        // session.setListener(null): the flow holds no listener or callback in this tree (README)
        // session.setCallback(null): the flow holds no listener or callback in this tree (README)
        if (isFinishing.not()) {
            setResult(12)
            // session.setResultListener(null): the flow holds no listener or callback in this tree (README)
            session.cancel()
            finish()
        }
    }

    override fun initViews() {
        setTitle(viewModel.titleText())
    }

    override fun goBack() {
        // A missing listener or a null status both send NO_LOCATION.
        viewModel.setLocation(locationProvider?.locationStatus() ?: Geolocation.NO_LOCATION)
    }

    // Screen depends on whether the session runs in the onboarding flow
    override fun activeTarget(): Any {
        // A null session or null config also selects the onboarding screen; only a non-onboarding
        // config gives Screen.
        val config = session?.config()
        return if (config != null && !config.isOnboarding()) {
            Screen.SELFIE_TOO_MANY_ATTEMPTS
        } else {
            OnboardingScreen.SELFIE_TOO_MANY_ATTEMPTS
        }
    }

    override fun currentFragment(): Fragment? {
        return termsFragment()
    }

    /**
     * The tag is decoded at runtime from a seed; the result is null if no fragment has that tag or
     * it is of another type.
     */
    fun termsFragment(): SelfieTooManyAttemptsUiFragment? {
        val seed = KeySource.value()
        return fragmentHost().findFragmentByTag(
            StringDecoder.decode("", (seed xor -25968).toShort())
        ) as? SelfieTooManyAttemptsUiFragment
    }

    override fun bindViews() {
        // Makes this activity the fragment's navigator; this does nothing if the fragment is not
        // present.
        termsFragment()?.navigator = this
    }

    override fun onCloseRequested() {
    }

    override fun onAction() {
    }
}
