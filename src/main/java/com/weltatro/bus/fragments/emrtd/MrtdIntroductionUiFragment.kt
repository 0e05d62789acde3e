/*
 * Shows an introduction screen in one of two forms, chosen once per view by the activity-scoped
 * view model's isFullLayout(). The full form fills six text views and sends button clicks to
 * presenter.onEnter(). The other form fills a message and a link view and sends button2 clicks to
 * presenter.onBack(). On every resume the fragment reapplies the visibility of the two constraint
 * layouts from the view model.
 */
package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.annotation.Keep as Marker4
import androidx.lifecycle.ViewModelProvider
import app.ui.IconCallback
import app.ui.MrtdIntroductionViewModel as IntroductionViewModel
import app.ui.LinkHandler
import app.ui.ScrollLayoutBinding5
import app.ui.ViewSpacingHelper

@Marker4
class MrtdIntroductionUiFragment : Fragment() {
    private var _binding: ScrollLayoutBinding5? = null
    private val binding get() = _binding!!

    var presenter: IconCallback? = null

    private val viewModel: IntroductionViewModel by lazy {
        // Uses the activity's default factory, so this instance is shared with anything else in
        // the activity that asks for the same class.
        ViewModelProvider(requireActivity())[IntroductionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollLayoutBinding5.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs after onViewCreated and again on each return to the foreground. Visibility changes the
     * view model reports while the fragment is paused appear when it resumes.
     */
    override fun onResume() {
        super.onResume()
        binding.constraintLayout2.visibility = viewModel.visibility()
        binding.constraintLayout.visibility = viewModel.hiddenVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewSpacingHelper.apply(binding.root)
        // Only the views of the chosen branch are filled; the other branch's views keep their
        // layout defaults.
        if (viewModel.isFullLayout()) {
            binding.textView2.text = viewModel.heading()
            binding.textView1.text = viewModel.subtitleText()
            binding.textView5.text = viewModel.captionText()
            binding.textView3.text = viewModel.bodyText()
            binding.textView7.text = viewModel.detailText()
            binding.textView4.text = viewModel.linkText()
            binding.textView4.visibility = viewModel.linkVisibility()
            binding.button.setOnClickListener { presenter?.onEnter() }
            binding.button.text = viewModel.buttonText()
        } else {
            binding.textView6.text = viewModel.messageText()
            // textView8 gets its content through LinkHandler with the view model's URL instead of
            // a plain text assignment.
            LinkHandler.linkifyText(binding.textView8, viewModel.linkUrl())
            binding.button2.setOnClickListener { presenter?.onBack() }
            // Both branches label their button with the same buttonText().
            binding.button2.text = viewModel.buttonText()
        }
    }
}
