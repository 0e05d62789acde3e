/*
 * Shows an agreement step with a title, an HTML body, a checkbox and a Next button, all read from
 * the activity-scoped GeoViewModel. The checked state is stored in viewModel.accepted and decides
 * whether the button is enabled. Because both widgets are set from accepted on every onCreateView,
 * a recreated view shows the last choice. Check changes go to the StepListener through
 * onAgreementResult, and button taps go through onContinue. Taps on links in the body only log an
 * analytics event.
 */
package com.weltatro.bus.fragments.idcard

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.AnalyticsEvent
import app.ui.CardItemBinding
import app.ui.Analytics
import app.ui.GeoViewModel
import androidx.core.text.HtmlCompat
import app.ui.LinkHandler
import app.ui.handleUrlClicks
import app.ui.StepListener
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewSpacingHelper

class IdCardAgreementUiFragment : Fragment() {

    private var binding: CardItemBinding? = null
    var stepListener: StepListener? = null
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(GeoViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = CardItemBinding.inflate(inflater, container, false)
        binding = b
        ViewSpacingHelper.applyInsets(b.root)
        b.titleText.text = viewModel.primaryText
        setLinkText(b.bodyText, viewModel.subtitle) { Analytics.log(AnalyticsEvent.AGREEMENT_LINK_CLICKED) }
        b.checkBox.apply {
            text = viewModel.hint
            // The saved state is set before the listener is attached, so restoring it neither
            // reruns onAgreementCheckedChanged nor reports a result to the step listener.
            isChecked = viewModel.accepted
            setOnCheckedChangeListener { v, isChecked -> onAgreementCheckedChanged(v, isChecked) }
        }
        b.actionButton.apply {
            text = viewModel.actionText
            // Starts from the same flag as the checkbox, so the button is only enabled while the
            // agreement is accepted.
            isEnabled = viewModel.accepted
            setOnClickListener { _ -> stepListener?.onContinue() }
        }
        return b.root
    }

    /** The screen takes the agreement's box and Next button. */
    fun bindActivity(listener: StepListener) {
        stepListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Shows the HTML text; links in it only run the given action instead of opening a URL.
    private fun setLinkText(view: TextView, text: String, onLinkClick: () -> Unit) {
        // A flags value of 0 is HtmlCompat's legacy parsing mode.
        val spanned = HtmlCompat.fromHtml(text, 0)
        // The test looks at the raw string, not the parsed spans; when it fails, the parsed text
        // is shown as is and no movement method is set.
        if (LinkHandler.isLinkText(text)) {
            view.text = spanned.handleUrlClicks { _ -> onLinkClick() }
            // Without a LinkMovementMethod the TextView does not pass taps to the link spans, so
            // the replaced click action would never run.
            view.movementMethod = LinkMovementMethod.getInstance()
            return
        }
        view.text = spanned
    }

    private fun onAgreementCheckedChanged(cb: CompoundButton, isChecked: Boolean) {
        // Updates the button first, then the stored flag, then the listener, so the step listener
        // already sees the new accepted value when it is told.
        binding!!.actionButton.isEnabled = isChecked
        viewModel.accepted = isChecked
        stepListener?.onAgreementResult(isChecked)
    }
}
