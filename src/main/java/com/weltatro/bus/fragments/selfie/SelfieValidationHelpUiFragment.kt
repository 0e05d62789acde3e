/*
 * Shows a help screen with a title, two text blocks and one button, all filled from a view model
 * shared with the activity. The binding exists from onCreateView to onDestroyView. setupViews
 * fills the views once after creation and forwards button clicks to the optional listener.
 */
package com.weltatro.bus.fragments.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.annotation.Keep as FragmentEntryPoint
import app.ui.SelfieValidationHelpBinding
import app.ui.SelfieValidationHelpListener
import app.ui.SelfieValidationHelpViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewSpacingHelper
import app.ui.applyTextWithOptions as setTextWithFlags

/**
 * The annotation is androidx Keep under another name, so code shrinking keeps this class.
 */
@FragmentEntryPoint
class SelfieValidationHelpUiFragment : Fragment() {

    private var _binding: SelfieValidationHelpBinding? = null

    var listener: SelfieValidationHelpListener? = null

    /**
     * Throws if used outside the span from onCreateView to onDestroyView.
     */
    private val binding
        get() = _binding!!

    private val viewModel by lazy { requireViewModel() }

    /**
     * Activity-scoped, so other fragments of the same activity share this instance.
     */
    private fun requireViewModel(): SelfieValidationHelpViewModel =
        ViewModelProvider(requireActivity())[SelfieValidationHelpViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SelfieValidationHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            ViewSpacingHelper.applyPaddingAndMargins(root)

            textView.text = viewModel.title
            textView1.setTextWithFlags(viewModel.firstText)
            textView2.setTextWithFlags(viewModel.secondText)

            button.apply {
                text = viewModel.buttonText
                // While listener is null, the click is ignored.
                setOnClickListener {
                    listener?.onButtonClicked()
                }
            }
        }
    }
}
