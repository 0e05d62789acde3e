/*
 * Shows a scrolling help screen about document types, filling texts and visibilities from an
 * AppConfig4 view model scoped to the activity. The continue and secondary buttons report to a
 * ChoreographerBridge set through invokeChoreographerUpdate. The binding lives from onCreateView
 * to onDestroyView, and onViewCreated reads the view model only after the view exists. Clicks made
 * before the bridge is set are dropped by the safe calls.
 */
package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.AppConfig4
import app.ui.ChoreographerBridge
import app.ui.ScrollLayoutBinding3
import androidx.annotation.Keep as UiScreen
import androidx.lifecycle.ViewModelProvider as ViewModelLookup
import app.ui.ViewSpacingHelper

@UiScreen
class MrtdDocumentTypeHelpUiFragment : Fragment() {

    private var _binding: ScrollLayoutBinding3? = null
    /**
     * Throws when no view exists, so use it only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: AppConfig4 by lazy {
        ViewModelLookup(requireActivity()).get(AppConfig4::class.java)
    }

    var eventSink: ChoreographerBridge? = null

    /** The hosting screen takes the buttons' events. */
    fun invokeChoreographerUpdate(sink: ChoreographerBridge) {
        eventSink = sink
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ScrollLayoutBinding3.inflate(inflater, container, false).run { _binding = this; scrollView }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewSpacingHelper.applyWindowInsets(binding.scrollView)
        binding.run {
            titleView.text = viewModel.title
            // description is a pair: first is the shown text and second is the text read out by
            // accessibility services.
            descriptionView.text = viewModel.description.first
            descriptionView.contentDescription = viewModel.description.second
            // These values go straight into setVisibility, so the view model must supply
            // View.VISIBLE, INVISIBLE or GONE.
            icon.visibility = viewModel.iconVisibility
            image.visibility = viewModel.imageVisibility
            footerView.text = viewModel.footerText
            footerView.visibility = viewModel.footerVisibility
            primaryButton.run {
                text = viewModel.primaryText
                visibility = viewModel.primaryVisibility
                setOnClickListener { eventSink?.onContinue() }
            }
            // No visibility is set on the secondary button, so it keeps the visibility from the
            // layout.
            secondaryButton.run {
                text = viewModel.secondaryText
                setOnClickListener { eventSink?.onFrameStart() }
            }
        }
    }
}
