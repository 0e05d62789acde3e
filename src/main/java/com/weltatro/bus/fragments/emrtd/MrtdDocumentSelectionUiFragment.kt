/*
 * Shows a document-selection screen with texts from a SessionConfig2 view model scoped to the
 * activity, and passes its clicks to a DocumentSelectionListener. onCreateView inflates the layout
 * and keeps the binding. onViewCreated fills in the texts and wires the listeners. onDestroyView
 * drops the binding. The listener is set through attachHost or eventSink directly, and each
 * handler calls it with a safe call, so clicks before then do nothing.
 */
package com.weltatro.bus.fragments.emrtd

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep as UiScreen
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as ViewModelLookup
import app.ui.DocumentSelectionListener
import app.ui.SampleLayoutBinding
import app.ui.ScanEvent
import app.ui.SessionConfig2
import app.ui.ViewSpacingHelper

@UiScreen
class MrtdDocumentSelectionUiFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the fragment does not keep
     * a destroyed view tree.
     */
    private var _binding: SampleLayoutBinding? = null
    /**
     * Throws if read outside that window, so read it only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the lookup waits until first use in onViewCreated, when requireActivity has an
     * activity to return.
     */
    private val viewModel: SessionConfig2 by lazy {
        ViewModelLookup(requireActivity()).get(SessionConfig2::class.java)
    }

    var eventSink: DocumentSelectionListener? = null

    /** The screen that takes the fragment's clicks. */
    fun attachHost(host: DocumentSelectionListener) {
        eventSink = host
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = SampleLayoutBinding.inflate(inflater, container, false).run { _binding = this; root }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewSpacingHelper.applyWindowInsets(binding.root)
        binding.run {
            titleView.text = viewModel.title
            subtitleView.text = viewModel.subtitle
            footerView.text = viewModel.description
            messageView.run {
                text = viewModel.linkText
                // The OR keeps the existing paint flags and adds underlining, so the link text
                // looks clickable.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener { eventSink?.onLinkClick() }
            }
            primaryButton.text = viewModel.selectText
            actionButton.text = viewModel.actionText
            secondaryButton.text = viewModel.backText
            primaryButton.setOnClickListener { eventSink?.onSelect() }
            // The action and back buttons share one onEvent callback and differ only by the
            // ScanEvent they pass.
            actionButton.setOnClickListener { eventSink?.onEvent(ScanEvent.NEXT) }
            secondaryButton.setOnClickListener { eventSink?.onEvent(ScanEvent.BACK) }
        }
    }
}
