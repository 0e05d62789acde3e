/*
 * Shows a scrollable introduction page whose title, subtitle, button labels and optional body and
 * footer texts come from the activity-scoped SessionViewModel. The primary button reports
 * onNextClick and the secondary one reports onCancel to the CancelCallback set through attachTo.
 * The binding is held only while the view exists.
 */
package com.weltatro.bus.fragments.idcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.CancelCallback
import app.ui.SessionViewModel
import app.ui.ScrollContentBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewSpacingHelper

class IdCardIntroductionUiFragment : Fragment() {

    private var binding: ScrollContentBinding? = null
    var listener: CancelCallback? = null
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(SessionViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ScrollContentBinding.inflate(inflater, container, false)
        binding = b
        ViewSpacingHelper.applyInsets(b.root)
        with(b.primaryButton) {
            text = viewModel.text2Value()
            // The listener is looked up on each tap, so binding it after the view is built still
            // works; while it is null the tap is ignored.
            setOnClickListener { listener?.onNextClick() }
        }
        with(b.secondaryButton) {
            text = viewModel.text3Value()
            setOnClickListener { listener?.onCancel() }
        }
        b.titleText.text = viewModel.text1Value()
        // These texts are only present in some layout variants.
        b.subtitleText.text = viewModel.text4Value()
        // With a safe-call assignment the right side is not evaluated when the view is absent, so
        // text5Value is not called for layouts without bodyText.
        b.bodyText?.text = viewModel.text5Value()
        b.footerText?.text = viewModel.text6Value()
        return b.root
    }

    /** The screen takes the buttons. */
    fun attachTo(listener: CancelCallback) {
        // The parameter shadows the property, so this. is needed to store it.
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
