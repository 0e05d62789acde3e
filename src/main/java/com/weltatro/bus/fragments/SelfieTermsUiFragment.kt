/*
 * Presents the selfie terms screen. A checkbox stores acceptance in the view model, enables or
 * disables the accept button and reports each change to an optional listener. The accept button
 * forwards taps to that listener. The body text is parsed as HTML and becomes tappable only when
 * it contains a link. Controls are wired in onCreateView, and the title and body are filled in
 * onViewCreated.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import vh.ClickAction
import vh.HtmlParser
import vh.HtmlText
import vh.LinkClickHandler
import vh.SelfieTermsBinding
import vh.SelfieTermsListener
import vh.SettingsItem
import vh.applyLink

internal class SelfieTermsUiFragment : Fragment() {
    private val viewModel by lazy { newSelfieTermsViewModel() }

    private var binding: SelfieTermsBinding? = null
    private val viewBinding: SelfieTermsBinding
        get() = binding!!

    var listener: SelfieTermsListener? = null
        set(value) {
            field = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelfieTermsBinding.inflate(inflater, container, false)
        viewBinding.checkbox.apply {
            text = viewModel.checkboxText()
            // The initial state is set before the change listener is registered, so restoring it
            // fires no callbacks.
            isChecked = viewModel.isAccepted()
            setOnCheckedChangeListener { _, isChecked ->
                viewBinding.acceptButton.isEnabled = isChecked
                viewModel.setAccepted(isChecked)
                listener?.onAcceptedChanged(isChecked)
            }
        }

        viewBinding.acceptButton.apply {
            text = viewModel.acceptText()
            // Starts from the same stored value as the checkbox so the two stay consistent.
            isEnabled = viewModel.isAccepted()
            setOnClickListener {
                listener?.onAccept()
            }
        }

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.title.text = viewModel.titleText()

        viewBinding.body.setLinkedText(
            text = viewModel.bodyText(),
            listener = ClickAction {
            }
        )
    }

    private fun TextView.setLinkedText(text: String, listener: ClickAction<SettingsItem>) {
        // Parsed with flags 0; the link check runs on the raw string, not on the parsed result.
        val body = HtmlParser.parse(text, 0)
        if (HtmlText.hasLink(text)) {
            setText(body.applyLink(LinkClickHandler(listener)))
            // LinkMovementMethod is needed for the clickable spans to receive taps; plain text
            // skips it.
            movementMethod = LinkMovementMethod.getInstance()
        } else {
            setText(body)
        }
    }
}
