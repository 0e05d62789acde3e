/*
 * Shows the expired-order selfie screen and retries through OrderExpiredViewModel. onCreate
 * observes the view model's state. LOADING shows a loading indicator, and DONE hides it, clears
 * the session's current order and closes the activity with RESULT_CANCELED. A GeolocationListener
 * bound to the lifecycle handles the location permission, and onRetry passes its current location
 * to the view model. onFinish is overridden with an empty body, so the inherited home-button
 * handling leaves this screen open.
 */
package com.weltatro.bus.activities.selfie

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weltatro.bus.fragments.selfie.SelfieOrderExpiredUiFragment
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import app.ui.Layouts
import app.ui.OrderExpiredListener
import app.ui.OrderExpiredState
import app.ui.OrderExpiredViewModel
import app.ui.PermissionMode
import app.ui.SeedGenerator
import app.ui.SharedLocks
import app.ui.StringCrypt
import androidx.lifecycle.ViewModelProvider as ViewModelResolver

class SelfieOrderExpiredActivity : SelfieHelpBaseActivity(), OrderExpiredListener {

    private val sharedLock = SharedLocks.sharedLock
    private val viewModelHolder = lazy { configOf(this) }
    var locationListener: GeolocationListener? = null

    private val stepViewModel: OrderExpiredViewModel
        get() = viewModelHolder.value

    override fun layoutResId() = Layouts.selfieOrderExpired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // States other than LOADING and DONE change nothing, so any loading indicator that is
        // showing stays visible.
        stepViewModel.liveState().observe(this) { state ->
            when (state) {
                OrderExpiredState.LOADING -> showLoading()
                OrderExpiredState.DONE -> {
                    hideLoading()
                    releaseLocation()
                }
                else -> {}
            }
        }
        locationListener = GeolocationListener(this).apply {
            bindLifecycle(lifecycle)
            handlePermission(this@SelfieOrderExpiredActivity, PermissionMode.DEFAULT)
        }
    }

    override fun onRetry() {
        // Falls back to NO_LOCATION when no listener exists or it reports no location.
        stepViewModel.update(locationListener?.currentLocation() ?: Geolocation.NO_LOCATION)
    }

    override fun initViews() {
        setTitle(stepViewModel.title())
    }

    override fun currentFragment(): Fragment? = orderFragment()

    override fun bindViews() {
        orderFragment()?.attachHost(this)
    }

    override fun onResumed() {}
    override fun onFinish() {}

    override fun activeTarget(): Any = sharedLock

    fun orderFragment(): SelfieOrderExpiredUiFragment? {
        val host = fragmentHost()
        val seed = SeedGenerator.next()
        // The tag comes from StringCrypt, keyed by the next seed XORed with a fixed constant. A
        // missing fragment or one of another type gives null.
        val fragment = host.findFragmentByTag(
            StringCrypt.decodeLegacy(
                "",
                (seed xor -26244).toShort()
            )
        )
        return fragment as? SelfieOrderExpiredUiFragment
    }

    companion object {
        private fun configOf(activity: SelfieOrderExpiredActivity) =
            ViewModelResolver(activity)[OrderExpiredViewModel::class.java]
    }

    private fun releaseLocation() {
        session.setCurrentOrder(null)
        // A DONE that arrives while the activity is already finishing clears the order but leaves
        // the existing result and the finish untouched.
        if (!isFinishing) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
