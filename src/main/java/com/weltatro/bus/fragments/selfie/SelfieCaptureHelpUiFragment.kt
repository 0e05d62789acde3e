/*
 * Shows a help screen whose texts, link and button label come from a ViewModel shared with the
 * host activity, and passes user actions to an optional listener. The binding exists only between
 * onCreateView and onDestroyView, and setupViews runs from onViewCreated, so it reads a binding
 * that is already set. The callback given to LinkHandler.linkifyHtml calls onScreenShown, and the
 * next button calls onCloseRequested; with no listener set, both do nothing.
 */
package com.weltatro.bus.fragments.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.annotation.Keep as FragmentMarker
import app.ui.LinkHandler
import app.ui.ResourceStrings2
import app.ui.CaptureHelpListener as StateListener
import app.ui.TermsLayoutBinding
import app.ui.ViewSpacingHelper
import androidx.lifecycle.ViewModelProvider as _u1ac9u1ad5u1acb

@FragmentMarker
class SelfieCaptureHelpUiFragment : Fragment() {

    /**
     * Scoped to the activity, so fragments of that activity share one instance; the first read
     * must happen while attached, since requireActivity throws otherwise.
     */
    private val viewModel: ResourceStrings2 by lazy {
        _u1ac9u1ad5u1acb(requireActivity()).get(ResourceStrings2::class.java)
    }
    private var viewBinding: TermsLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: TermsLayoutBinding get() = viewBinding!!
    var listener: StateListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = TermsLayoutBinding.inflateWithParent(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no destroyed views while it lives on.
        viewBinding = null
    }

    private fun setupViews() {
        ViewSpacingHelper.applySystemInsets(binding.rootView)

        binding.captionText.text = viewModel.caption
        binding.titleText.text = viewModel.title
        binding.bodyText.text = viewModel.body
        binding.subtitleText.text = viewModel.subtitle
        binding.footerText.text = viewModel.footer
        binding.linkText.text = viewModel.linkLabel

        LinkHandler.linkifyHtml(
            binding.linkLabel,
            viewModel.linkUrl
        ) { listener?.onScreenShown() }

        binding.nextButton.run {
            text = viewModel.buttonText
            setOnClickListener { listener?.onCloseRequested() }
        }
    }
}
