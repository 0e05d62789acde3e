/*
 * Shows a result screen for moving activation from an older version, with footer, title, subtitle
 * and button text taken from a SettingsLabels view model shared with the activity. The binding
 * exists only between onCreateView and onDestroyView. Clicks go to the presenter that bindActivity
 * builds around the activity's onFinish, and until a presenter is set they do nothing.
 */
package com.weltatro.bus.fragments.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.ActivationPresenter
import app.ui.ResultViewBinding
import app.ui.SettingsLabels
import androidx.lifecycle.ViewModelProvider as ViewModelLookup
import com.weltatro.bus.application.BankIDActivity
import app.ui.ViewSpacingHelper

class ActivationFromOldVersionUiFragment : Fragment() {
    var presenter: ActivationPresenter? = null

    // Shared with the hosting activity
    private val viewModel by lazy {
        // ViewModelLookup is an alias for ViewModelProvider, and scoping it to the activity
        // returns the instance shared with that activity.
        ViewModelLookup(requireActivity()).get(SettingsLabels::class.java)
    }

    private var _binding: ResultViewBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ResultViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so the fragment holds no stale views; binding then
        // throws until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewSpacingHelper.apply(binding.root)

        binding.resultFooter.text = viewModel.footerText
        binding.resultTitle.text = viewModel.titleText
        binding.resultSubtitle.text = viewModel.subtitleText

        binding.resultButton.apply {
            setOnClickListener(::onActionClick)
            text = viewModel.buttonText
        }
    }

    /** The button leaves the screen the way its host's up button does. */
    fun bindActivity(activity: BankIDActivity) {
        // Each call replaces the presenter, and the bound reference keeps this particular activity
        // instance.
        presenter = ActivationPresenter(activity::onFinish)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onActionClick(view: View) {
        presenter?.onActionClick()
    }
}
