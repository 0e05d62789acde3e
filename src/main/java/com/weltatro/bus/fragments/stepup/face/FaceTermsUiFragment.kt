/*
 * Reuses the TermsUiFragment screen for the face step-up flow. It hands the base class the
 * activity-shared GeolocationViewModel through provideViewModel, then fills the title, the linked
 * footer and the subtitle from that model.
 */
package com.weltatro.bus.fragments.stepup.face

import android.os.Bundle
import android.view.View
import com.weltatro.bus.fragments.TermsUiFragment
import app.ui.AnalyticsEvent
import app.ui.GeolocationViewModel
import app.ui.ViewModelLookup
import app.ui.state

class FaceTermsUiFragment : TermsUiFragment() {
    // Shared with the hosting activity
    private val viewModel by lazy {
        ViewModelLookup(requireActivity()).get(GeolocationViewModel::class.java)
    }

    override fun provideViewModel(): GeolocationViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class sets up first, and the values below are written afterward, so they are
        // what the views end up showing.
        super.onViewCreated(view, savedInstanceState)

        requireBinding().titleView.text = viewModel.titleText

        setTextWithLinks(requireBinding().footerView, viewModel.footerText) {
            state(AnalyticsEvent.resetAll)
        }

        requireBinding().subtitleView.apply {
            text = viewModel.subtitleText
            visibility = View.VISIBLE
        }
    }
}
