/*
 * Shows a scrolling screen whose message and secondary text come from a StatusViewModel held by
 * the hosting activity, and passes button taps on to an optional presenter. The binding is created
 * in onCreateView and read through a non-null accessor, so view access only works once the view
 * exists. Both observers use the view lifecycle, so updates stop when the view is destroyed.
 */
package com.weltatro.bus.fragments.stepup.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.Dispatchable6
import app.ui.SecondaryEventRelay as EventObserver
import app.ui.LinkHandler
import app.ui.ScrollLayoutBinding2
import app.ui.StatusViewModel
import androidx.lifecycle.ViewModelProvider as ViewModelLookup
import app.ui.ViewSpacingHelper

class FaceStepUpInformationUiFragment : Fragment() {
    /**
     * When no presenter is set, button taps do nothing.
     */
    var presenter: Dispatchable6? = null

    private var _binding: ScrollLayoutBinding2? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView has run.
     */
    private val binding get() = checkNotNull(_binding)

    // Shared with the hosting activity
    private val viewModel by lazy {
        // Lazy, so requireActivity is only called on first use, after the fragment is attached.
        ViewModelLookup(requireActivity()).get(StatusViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollLayoutBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewSpacingHelper.applyMarginsAndPadding(binding.root)

        viewModel.titleLive.observe(viewLifecycleOwner, EventObserver(::showTitle))
        viewModel.secondaryTextLive.observe(viewLifecycleOwner, EventObserver(::showSubtitle))
        binding.button.apply {
            // The button label is read once here and is not observed, so a later change shows only
            // when the view is recreated.
            text = viewModel.buttonText
            setOnClickListener(::onActionClick)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    private fun showTitle(message: String) {
        binding.messageView.text = message
    }

    private fun showSubtitle(subtitle: String) {
        LinkHandler.linkifyText(binding.titleView, subtitle)
    }

    /**
     * The View parameter is needed to match setOnClickListener through a function reference.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onActionClick(view: View) {
        presenter?.onActionClick()
    }
}
