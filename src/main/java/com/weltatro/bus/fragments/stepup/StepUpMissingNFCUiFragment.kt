/*
 * Shows a screen with a title, a body text whose links are made clickable, and one button. The
 * texts come from an AppStrings view model scoped to the activity, and a click on the button calls
 * onEnter on the presenter. The binding is created in onCreateView, filled in onViewCreated and
 * cleared in onDestroyView.
 */
package com.weltatro.bus.fragments.stepup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.AppStrings
import app.ui.LinkHandler
import app.ui.ScrollLayoutBinding7
import app.ui.StepUpScreen
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewSpacingHelper

class StepUpMissingNFCUiFragment : Fragment() {

    var presenter: StepUpScreen? = null
    /**
     * Resolved lazily on first use in onViewCreated, once requireActivity can return the attached
     * activity.
     */
    private val viewModel: AppStrings by lazy { provideViewModel() }
    private var binding: ScrollLayoutBinding7? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScrollLayoutBinding7.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewSpacingHelper.applyInsets(binding!!.root)
        binding!!.title.text = viewModel.title
        // The body text goes through LinkHandler.linkifyText rather than being set directly.
        LinkHandler.linkifyText(binding!!.bodyText, viewModel.bodyText)
        binding!!.button.setOnClickListener {
            presenter?.onEnter()
        }
        binding!!.button.text = viewModel.buttonText
    }

    /**
     * Scoped to the activity, so the same instance is returned to anything else asking this
     * activity's provider for AppStrings.
     */
    private fun provideViewModel() = ViewModelProvider(requireActivity())[AppStrings::class.java]
}
