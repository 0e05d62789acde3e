/*
 * Shows an ID-card introduction screen whose texts come from an IdCardIntroViewModel scoped to the
 * activity. Its single button calls resume on the Resumable held in resumable. That field is
 * public and is assigned from outside the class. The binding is kept only while the view exists.
 */
package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.IdCardIntroViewModel
import app.ui.NoLocationPermissionBinding
import app.ui.Resumable
import androidx.annotation.Keep as UiScreen
import androidx.lifecycle.ViewModelProvider as ViewModelLookup
import app.ui.ViewSpacingHelper

@UiScreen
class MrtdIdCardIntroductionUiFragment : Fragment() {

    private var _binding: NoLocationPermissionBinding? = null
    private val binding get() = _binding!!

    private val viewModel: IdCardIntroViewModel by lazy {
        ViewModelLookup(requireActivity()).get(IdCardIntroViewModel::class.java)
    }

    /**
     * While this is null, a tap on the button does nothing.
     */
    var resumable: Resumable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = NoLocationPermissionBinding.inflate(inflater, container, false)
        .run { _binding = this; root }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies spacing to the root before the texts are filled in.
        ViewSpacingHelper.apply(binding.root)
        binding.run {
            descriptionView.text = viewModel.descriptionText
            subtitleView.text = viewModel.subtitleText
            titleView.text = viewModel.titleText
            primaryText.text = viewModel.headerText
            secondaryText.text = viewModel.messageText
            footerView.text = viewModel.footerText
            // The listener reads resumable at click time, so a value assigned after the view is
            // created still takes effect.
            button.setOnClickListener { resumable?.resume() }
            button.text = viewModel.actionText
        }
    }
}
