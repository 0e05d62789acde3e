/*
 * Renders one of two introduction layouts from an IntroViewModel. When isFirstStep is true, it
 * fills the detailed text block and wires the continue button. Otherwise it shows a message with
 * an emphasized note and wires the skip button. Whichever button is chosen gets the model's button
 * label, and its taps go to the listener's onContinue or onSkip. The visibility of the primary and
 * secondary views is applied again in every onResume, after onViewCreated has set the content, so
 * it follows the model each time the screen returns.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import vh.IntroViewModel
import vh.Keep
import vh.LazyFactory
import vh.MrtdIntroductionListener
import vh.MrtdIntroductionUiBinding
import vh.MrtdIntroductionViewModelInitializer
import vh.TextAnimator

@Keep
internal class MrtdIntroductionUiFragment : Fragment() {

    private var _binding: MrtdIntroductionUiBinding? = null

    private val binding get() = _binding!!

    var listener: MrtdIntroductionListener? = null

    private val viewModelLazy = LazyFactory.create(MrtdIntroductionViewModelInitializer(this))

    private val viewModel: IntroViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MrtdIntroductionUiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just once, so changes to the model's visibility values between
        // pauses are shown. It can read binding because onResume comes after onViewCreated.
        binding.primaryView.visibility = viewModel.primaryVisibility
        binding.secondaryView.visibility = viewModel.secondaryVisibility
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned exactly once in either branch, so the shared setText below targets the button
        // that matches the step.
        val primaryButton: Button

        if (viewModel.isFirstStep) {
            binding.titleView.text = viewModel.title
            binding.bodyView.text = viewModel.body
            binding.subtitleView.text = viewModel.subtitle
            binding.footnoteView.text = viewModel.footnote
            binding.detailView.text = viewModel.detail
            binding.extraView.text = viewModel.extra
            // extraVisibility is a View visibility constant, which lets the model hide the extra
            // text within the first step.
            binding.extraView.visibility = viewModel.extraVisibility

            primaryButton = binding.continueButton
            primaryButton.setOnClickListener(::onContinueClick)
        } else {
            binding.messageView.text = viewModel.message
            TextAnimator.setTextEmphasized(binding.noteView, viewModel.note)

            primaryButton = binding.skipButton
            primaryButton.setOnClickListener(::onSkipClick)
        }

        // The button that was not picked keeps its layout label and gets no click listener here.
        primaryButton.setText(viewModel.buttonText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onContinueClick(view: View) {
        listener?.onContinue()
    }

    private fun onSkipClick(view: View) {
        // A null listener makes both taps no-ops.
        listener?.onSkip()
    }
}
