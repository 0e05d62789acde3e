/*
 * Shows a two-choice step-up screen. onCreateView fills the title, two buttons and two detail
 * texts from a view model shared at activity scope. The companion's click handlers pass each
 * choice to the optional listener. The binding exists only between onCreateView and onDestroyView,
 * and the view model is looked up lazily on first use.
 */
package com.weltatro.bus.fragments.stepup

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import k.ButtonClickListener

import androidx.lifecycle.ViewModelProvider
import app.ui.StepUpSelectionViewModel as StepUpViewModel
import app.ui.ViewSpacingHelper
import wz.StepUpSelectionBinding
import vh.SpanFormatter as SpanUtils
import wz.SourceAnnotation
import wz.StepUpListener

@SourceAnnotation
class StepUpSelectionUiFragment : Fragment() {

    /**
     * Null outside the view lifecycle. It is set in onCreateView and cleared in onDestroyView, so
     * the fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: StepUpSelectionBinding? = null

    /**
     * Receives the selection. While it is null, both selection handlers do nothing because they
     * reach it through a safe call.
     */
    var listener: StepUpListener? = null

    private val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)

    /**
     * Created on first access, which happens in onCreateView. The fragment must be attached to an
     * activity by then, because requireActivity throws otherwise.
     */
    private val viewModelLazy: Lazy<StepUpViewModel> = lazy { viewModelFor(this) }

    private val viewModel: StepUpViewModel
        get() = viewModelLazy.value

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding: StepUpSelectionBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToParent leaves adding the returned root to the container to the
        // fragment manager.
        _binding = StepUpSelectionBinding.inflate(inflater, container, false)
        ViewSpacingHelper.applyInsets(binding.root)
        val firstButtonView = binding.firstButton
        firstButtonView.setText(viewModel.firstButtonText)
        val firstClickListener = ButtonClickListener(this, 0)
        firstButtonView.setOnClickListener(firstClickListener)
        val secondButtonView = binding.secondButton
        secondButtonView.setText(viewModel.secondButtonText)
        val secondClickListener = ButtonClickListener(this, 1)
        secondButtonView.setOnClickListener(secondClickListener)
        binding.title.setText(viewModel.titleText)
        val formattedFirstDetail = SpanUtils.format(viewModel.firstDetail, boldSpan)
        binding.firstDetail.setText(formattedFirstDetail)
        val formattedSecondDetail = SpanUtils.format(viewModel.secondDetail, boldSpan)
        binding.secondDetail.setText(formattedSecondDetail)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        /**
         * Path: onPrimaryClick to onQuaternaryClick to listener.onPrimarySelected. The view
         * argument is never read along the way.
         */
        @JvmStatic
        fun onPrimaryClick(fragment: StepUpSelectionUiFragment, view: View) {
            onQuaternaryClick(fragment, view)
        }

        @JvmStatic
        fun viewModelOf(fragment: StepUpSelectionUiFragment): StepUpViewModel {
            // Scoped to the host activity, so every caller in that activity gets the same view
            // model instance and the same texts.
            return ViewModelProvider(fragment.requireActivity()).get(StepUpViewModel::class.java)
        }

        /**
         * Path: onSecondaryClick to onTertiaryClick to listener.onSecondarySelected. The view
         * argument is never read.
         */
        @JvmStatic
        fun onSecondaryClick(fragment: StepUpSelectionUiFragment, view: View) {
            onTertiaryClick(fragment, view)
        }

        @JvmStatic
        fun onTertiaryClick(fragment: StepUpSelectionUiFragment, view: View) {
            fragment.listener?.onSecondarySelected()
        }

        @JvmStatic
        fun onQuaternaryClick(fragment: StepUpSelectionUiFragment, view: View) {
            fragment.listener?.onPrimarySelected()
        }

        @JvmStatic
        fun viewModelFor(fragment: StepUpSelectionUiFragment): StepUpViewModel {
            return viewModelOf(fragment)
        }
    }
}
