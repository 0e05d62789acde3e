/*
 * Shows the under-age selfie terms screen, driven by state from the shared AppViewModel and by
 * close events from its terms fragment. onCreate subscribes to the view model's state, restores
 * the orientation, inflates the layout, hands this activity to the fragment as its listener, and
 * sets the title. A close click is passed to onCloseRequested, which asks the view model to resume
 * its state. When the view model reports ERROR, loading is hidden and the activity finishes.
 * onStart logs the screen view with context built from the session.
 */
package com.weltatro.bus.activities.selfie

import android.os.Bundle
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.selfie.SelfieTermsUnderAgeUiFragment
import app.ui.ActivityDecorator
import app.ui.Analytics
import app.ui.AppViewModel
import app.ui.EventContextFactory
import app.ui.LayoutIds
import app.ui.Screen
import app.ui.TermsActionListener
import app.ui.UnderAgeTermsState
import androidx.lifecycle.ViewModelProvider as ViewModelResolver

class SelfieTermsUnderAgeActivity : BankIDActivity(), TermsActionListener {

    /** The flow the selfie screens run in. */
    private val session: core.Session get() = mrtdFlow

    /**
     * Resolved lazily, so the view model is first requested in onCreate; the provider keeps one
     * instance per activity, so lastOrientation is still there after a rotation.
     */
    private val viewModel by lazy {
        ViewModelResolver(this).get(AppViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only CANCELLED and ERROR act; any other state is ignored.
        viewModel.stateLiveData().observe(this) {
            when (it) {
                UnderAgeTermsState.CANCELLED -> isCancelled()
                UnderAgeTermsState.ERROR -> {
                    hideLoading()
                    onFinish()
                }
                else -> null
            }
        }

        applyOrientation()

        setContentView(LayoutIds.activity_selfie_terms_under_age)

        val termsFragment: SelfieTermsUnderAgeUiFragment? =
            fragmentHost().findFragmentByTag("") as? SelfieTermsUnderAgeUiFragment

        termsFragment?.listener = this

        setTitle(viewModel.titleText())

        ActivityDecorator.decorate(this)
    }

    override fun onStart() {
        super.onStart()
        Analytics.track(Screen.SELFIE_TERMS_UNDER_AGE, EventContextFactory.from(session))
    }

    /**
     * On the first run this only stores the current orientation. If a stored value differs from
     * the current one, e.g. stored portrait and now landscape, it calls applyOrientation(current,
     * stored) and then stores current for the next comparison.
     */
    private fun applyOrientation() {
        viewModel.lastOrientation()?.let {
            val current = resources.configuration.orientation
            if (current != it) {
                applyOrientation(current, it)
                viewModel.setLastOrientation(current)
            }
        } ?: run {
            viewModel.setLastOrientation(resources.configuration.orientation)
        }
    }

    override fun onFinish() {
        // session.setListener(null): the flow holds no listener in this tree (README)
        if (isFinishing.not()) {
            setResult(12)
            finish()
        }
    }

    override fun onCloseClicked() {
        onCloseRequested()
    }

    override fun onCloseRequested() {
        // A close request does not finish the activity here; it only asks the view model to resume
        // its state.
        viewModel.resumeState()
    }

    override fun onAction() {
        // nothing to do
    }

    companion object {
        const val TAG = ""
    }
}
