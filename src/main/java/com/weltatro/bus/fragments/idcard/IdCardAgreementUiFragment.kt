/*
 * Shows an agreement page whose Next button is enabled only while the checkbox is ticked. The
 * ticked state lives in the activity's GeoViewModel: onCreateView restores both the checkbox and
 * the button from it, and each change writes it back and forwards it to stepListener. Next calls
 * stepListener.onStep, and tapping a link in the body only records an analytics event.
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
import app.ui.EventReporter
import app.ui.GeoViewModel
import app.ui.HtmlParser
import app.ui.LinkHandler
import app.ui.LinkSpans
import app.ui.StepListener
import app.ui.ViewModelProvider
import app.ui.ViewSpacingHelper

class IdCardAgreementUiFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is the span in which the
     * checkbox callback below can run.
     */
    private var binding: CardItemBinding? = null
    var stepListener: StepListener? = null
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(GeoViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = CardItemBinding.inflate(inflater, container, false)
        binding = b
        ViewSpacingHelper.applyInsets(b.root)
        b.titleText.text = viewModel.title
        setLinkText(b.bodyText, viewModel.body) { EventReporter.report(AnalyticsEvent.AGREEMENT_LINK_CLICKED) }
        b.agreementCheckBox.apply {
            text = viewModel.checkText
            // Restored before the change listener is attached, so restoring a saved true does not
            // fire onAgreementCheckedChanged or notify stepListener again.
            isChecked = viewModel.accepted
            setOnCheckedChangeListener { v, isChecked -> onAgreementCheckedChanged(v, isChecked) }
        }
        b.nextButton.apply {
            text = viewModel.buttonText
            isEnabled = viewModel.accepted
            setOnClickListener { _ -> stepListener?.onStep() }
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Shows the HTML text; links in it only run the given action instead of opening a URL.
    private fun setLinkText(view: TextView, text: String, onLinkClick: () -> Unit) {
        val spanned = HtmlParser.parse(text, 0)
        if (LinkHandler.containsLink(text)) {
            view.text = LinkSpans.withClickHandler(spanned) { _ -> onLinkClick() }
            // LinkMovementMethod makes the click spans respond to taps; without it the links would
            // render but ignore touches.
            view.movementMethod = LinkMovementMethod.getInstance()
            return
        }
        view.text = spanned
    }

    private fun onAgreementCheckedChanged(cb: CompoundButton, isChecked: Boolean) {
        // The button is updated first, then the stored state, and stepListener is told last, so
        // when it runs the view model already holds the new value. For example, unticking sets the
        // button to disabled, accepted to false, then calls onAgreementChecked(false).
        binding!!.nextButton.isEnabled = isChecked
        viewModel.accepted = isChecked
        stepListener?.onAgreementChecked(isChecked)
    }
}
