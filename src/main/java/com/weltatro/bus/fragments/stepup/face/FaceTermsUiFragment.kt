/*
 * Terms screen that gives the base TermsUiFragment an activity-scoped GeolocationViewModel and
 * fills the header, footer and subtitle from it.
 */
package com.weltatro.bus.fragments.stepup.face

import android.os.Bundle
import android.view.View
import com.weltatro.bus.fragments.TermsUiFragment
import app.ui.AnalyticsEvent
import app.ui.GeolocationViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.Analytics

class FaceTermsUiFragment : TermsUiFragment() {
    // Shared with the hosting activity
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GeolocationViewModel::class.java)
    }

    override fun provideViewModel(): GeolocationViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass runs first so its binding exists before requireBinding is called below.
        super.onViewCreated(view, savedInstanceState)

        requireBinding().titleView.text = viewModel.getHeaderText()

        setTextWithLinks(requireBinding().footerView, viewModel.getFooterText()) {
            Analytics.log(AnalyticsEvent.RESET_ALL)
        }

        requireBinding().subtitleView.apply {
            text = viewModel.getLinkText()
            // Set to visible here because this screen always shows the link text.
            visibility = View.VISIBLE
        }
    }
}
