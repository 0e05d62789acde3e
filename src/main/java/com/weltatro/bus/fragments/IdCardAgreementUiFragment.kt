/*
 * Shows the agreement step: a title, an HTML text with clickable links when it contains any, and a
 * checkbox gating the agree button. The checkbox state is kept in the view model and mirrored onto
 * the button's enabled state. Each change is reported to the optional listener. Tapping the
 * enabled button reports onAgree.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import vh.AgreementListener
import vh.ClickAction
import vh.ClickActions
import vh.HtmlFormatter
import vh.IdCardAgreementBinding
import vh.IdCardAgreementViewModel
import vh.IdCardAgreementViewModelProvider
import vh.Keep
import vh.LinkClickSpan
import vh.LinkSpans
import vh.SettingsItem
import vh.TextAnimator

@Keep
class IdCardAgreementUiFragment : Fragment() {

    private val viewModel: IdCardAgreementViewModel by lazy(IdCardAgreementViewModelProvider(this))
    var listener: AgreementListener? = null
    private var binding: IdCardAgreementBinding? = null
    private val b get() = binding!!

    /** Visar HTML-texten; innehåller den länkar görs de klickbara med ett [LinkClickSpan]. */
    private fun bindLinkedText(view: TextView, raw: String, action: ClickAction<SettingsItem>) {
        val formatted = HtmlFormatter.fromHtml(raw, 0)
        // The link check runs on the raw string, before the markup is turned into styled text.
        if (TextAnimator.containsLink(raw)) {
            view.text = LinkSpans.linkify(formatted, LinkClickSpan(action))
            // Without LinkMovementMethod the TextView would not send taps to the link spans, so
            // the links would do nothing.
            view.movementMethod = LinkMovementMethod.getInstance()
        } else {
            view.text = formatted
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = IdCardAgreementBinding.inflate(inflater, container, false)
        b.titleText.text = viewModel.titleText()
        bindLinkedText(b.linkText, viewModel.linkedText(), ClickActions.none)
        b.agreeCheckBox.apply {
            text = viewModel.checkBoxText()
            // The stored state is applied before the change listener is attached, so restoring it
            // fires no callback.
            isChecked = viewModel.isAgreed()
            // On each toggle the button is enabled or disabled first, then the view model is
            // updated, then the listener is told.
            setOnCheckedChangeListener { _, checked ->
                b.agreeButton.isEnabled = checked
                viewModel.setAgreed(checked)
                listener?.onAgreeChanged(checked)
            }
        }
        b.agreeButton.apply {
            text = viewModel.buttonText()
            // The button starts enabled only if agreement is already stored, matching the
            // checkbox.
            isEnabled = viewModel.isAgreed()
            setOnClickListener {
                listener?.onAgree()
            }
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
