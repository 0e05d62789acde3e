/*
 * Shows a title and one button, both texts taken from a StepUpRequestedViewModel scoped to the
 * activity. A click on the button calls execute on the presenter. All view setup happens in
 * onCreateView, so the view model is first resolved there.
 */
package com.weltatro.bus.fragments.stepup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.StepUpRequestedViewModel
import app.ui.Dispatcher10
import app.ui.ScreenBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewSpacingHelper

class StepUpRequestedUiFragment : Fragment() {

    /**
     * Assigned from outside; while it is null, button clicks do nothing.
     */
    var presenter: Dispatcher10? = null
    private var binding: ScreenBinding? = null
    private val viewModel: StepUpRequestedViewModel by lazy { provideViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScreenBinding.inflate(inflater, container, false)

        ViewSpacingHelper.applyInsets(binding!!.root)

        binding!!.button.setOnClickListener {
            presenter?.execute()
        }
        binding!!.button.text = viewModel.buttonText

        binding!!.textView.text = viewModel.title
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // lives on.
        binding = null
    }

    private fun provideViewModel() = ViewModelProvider(requireActivity())[StepUpRequestedViewModel::class.java]
}
