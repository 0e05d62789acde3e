package com.weltatro.bus.activities.selfie

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weltatro.bus.fragments.selfie.SelfieTooManyAttemptsUiFragment
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import app.ui.ActionListener
import app.ui.KeySource
import app.ui.LayoutIds
import app.ui.LocationPermission
import app.ui.OnboardingScreen
import app.ui.Screen
import app.ui.StepViewModel
import app.ui.StringDecoder
import app.ui.TooManyAttemptsState
import app.ui.ViewModelResolver

class SelfieTooManyAttemptsActivity : SelfieHelpBaseActivity(),
    ActionListener {

    private val viewModel by lazy { ViewModelResolver(this).get(StepViewModel::class.java) }

    @JvmField
    var locationProvider: GeolocationListener? = null

    override val maxSize: Int = LayoutIds.activity_selfie_too_many_attempts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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
                attach(lifecycle)
                permission(this@SelfieTooManyAttemptsActivity, LocationPermission.permissionGranted)
            }
    }

    private fun onFinish() {
        session.setListener(null)
        session.setCallback(null)
        if (isFinishing.not()) {
            setResult(12)
            session.setResultListener(null)
            session.cancel()
            finish()
        }
    }

    override fun updateTitle() {
        setTitle(viewModel.titleText())
    }

    override fun reset() {
        viewModel.setLocation(locationProvider?.locationStatus() ?: Geolocation.NO_LOCATION)
    }

    // Screen depends on whether the session runs in the onboarding flow
    override fun analyticsScreen(): Any {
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

    fun termsFragment(): SelfieTooManyAttemptsUiFragment? {
        val seed = KeySource.value()
        return fragmentHost().findByTag(
            StringDecoder.decode("", (seed xor -25968).toShort())
        ) as? SelfieTooManyAttemptsUiFragment
    }

    override fun onFragmentAttached() {
        termsFragment()?.setActionListener(this)
    }

    override fun onCloseRequested() {
    }

    override fun onAction() {
    }
}
