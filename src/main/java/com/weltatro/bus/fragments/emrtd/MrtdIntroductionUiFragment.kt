/*
 * Shows an introduction screen whose single binding holds two alternative layouts. When
 * isFullLayout() is true, onViewCreated fills the title, body and link texts and a primary button
 * that calls the presenter's onEnter. Otherwise it fills a message, a link view and a secondary
 * button that calls onBack. The visibility of the two constraint layouts is set in onResume
 * instead, so it is reapplied on every resume.
 */
package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.FlowFactory6
import app.ui.IconCallback
import common.IntroductionViewModel
import app.ui.LinkHandler
import app.ui.Marker4
import app.ui.ScrollLayoutBinding5
import app.ui.ViewSpacingHelper
import app.ui._u1ac9u1ad5u1acb

@Marker4
class MrtdIntroductionUiFragment : Fragment() {
    private var _binding: ScrollLayoutBinding5? = null
    /**
     * Only valid between onCreateView and onDestroyView; any read outside that window throws on
     * the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Assigned from outside; while it is null, taps on either button are ignored.
     */
    var presenter: IconCallback? = null

    private val viewModel: IntroductionViewModel by FlowFactory6.withDefault {
        _u1ac9u1ad5u1acb(requireActivity()).`_᫕᫃᫁`(IntroductionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollLayoutBinding5.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated and again each time the fragment returns to the
        // foreground, so these visibilities track the view model, while texts are set only once
        // per view.
        binding.constraintLayout2.visibility = viewModel.visibility()
        binding.constraintLayout.visibility = viewModel.hiddenVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewSpacingHelper.applyDefaultSpacing(binding.root)
        // Only one branch's views are filled, so the views of the other branch keep whatever the
        // layout defines.
        if (viewModel.isFullLayout()) {
            binding.titleText.text = viewModel.heading()
            binding.textView1.text = viewModel.subtitleText()
            binding.textView5.text = viewModel.captionText()
            binding.descriptionText.text = viewModel.bodyText()
            binding.textView7.text = viewModel.detailText()
            binding.linkText.text = viewModel.linkText()
            // Even in the full layout, the view model can hide the link.
            binding.linkText.visibility = viewModel.linkVisibility()
            binding.primaryButton.setOnClickListener { presenter?.onEnter() }
            binding.primaryButton.text = viewModel.buttonText()
        } else {
            binding.messageText.text = viewModel.messageText()
            LinkHandler.setLink(binding.linkView, viewModel.linkUrl())
            binding.secondaryButton.setOnClickListener { presenter?.onBack() }
            binding.secondaryButton.text = viewModel.buttonText()
        }
    }
}
