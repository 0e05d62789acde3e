/*
 * Shows a fixed help screen for the selfie capture step. Once the view exists, bindContent fills
 * the title, the five body lines and the button label from a lazily created view model. The link
 * line is rendered through HtmlText with a link listener that receives this fragment, and the
 * continue button reports to the optional listener. The binding exists only between onCreateView
 * and onDestroyView, so any content binding has to happen inside that window.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.HtmlText
import vh.SelfieCaptureHelpBinding
import vh.SelfieCaptureHelpLinkListener
import vh.SelfieCaptureHelpListener

internal class SelfieCaptureHelpUiFragment : Fragment() {
    private val viewModel by lazy { newSelfieCaptureHelpViewModel() }

    /**
     * Assigned in onCreateView and cleared in onDestroyView so the fragment does not keep the
     * destroyed view tree; viewBinding throws if it is read outside that window.
     */
    private var binding: SelfieCaptureHelpBinding? = null
    private val viewBinding: SelfieCaptureHelpBinding
        get() = binding!!

    var listener: SelfieCaptureHelpListener? = null
        set(value) {
            field = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelfieCaptureHelpBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is bound here because onCreateView has already assigned the binding by now.
        bindContent()
    }

    private fun bindContent() {
        viewBinding.title.text = viewModel.titleText()

        viewBinding.body1.text = viewModel.body1Text()
        viewBinding.body2.text = viewModel.body2Text()
        viewBinding.body3.text = viewModel.body3Text()
        viewBinding.body4.text = viewModel.body4Text()
        viewBinding.body5.text = viewModel.body5Text()

        // The link gets its own click handler, built from this fragment, instead of the continue
        // listener.
        HtmlText.setLinkedText(
            viewBinding.link,
            viewModel.linkText(),
            SelfieCaptureHelpLinkListener(this)
        )

        viewBinding.continueButton.apply {
            text = viewModel.continueText()
            setOnClickListener {
                // A null listener means the tap is silently dropped.
                listener?.onContinue()
            }
        }
    }
}
