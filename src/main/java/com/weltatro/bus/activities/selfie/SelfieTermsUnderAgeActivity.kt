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
import app.ui.ViewModelResolver

class SelfieTermsUnderAgeActivity : BankIDActivity(), TermsActionListener {

    private val viewModel by lazy {
        ViewModelResolver(this).get(AppViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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
            fragmentHost().findByTag("") as? SelfieTermsUnderAgeUiFragment

        termsFragment?.setActionListener(this)

        setTitle(viewModel.titleText())

        ActivityDecorator.applyDecorFlags(this)
    }

    override fun onStart() {
        super.onStart()
        Analytics.trackScreen(Screen.SELFIE_TERMS_UNDER_AGE, EventContextFactory.create(session))
    }

    private fun applyOrientation() {
        viewModel.lastOrientation()?.let {
            val current = resources.configuration.orientation
            if (current != it) {
                adjustLayoutForOrientation(current, it)
                viewModel.setLastOrientation(current)
            }
        } ?: run {
            viewModel.setLastOrientation(resources.configuration.orientation)
        }
    }

    private fun onFinish() {
        session.setListener(null)
        if (isFinishing.not()) {
            setResult(12)
            finish()
        }
    }

    override fun onCloseClicked() {
        onCloseRequested()
    }

    override fun onCloseRequested() {
        viewModel.resumeState()
    }

    override fun onAction() {
        // nothing to do
    }

    companion object {
        const val TAG = ""
    }
}
