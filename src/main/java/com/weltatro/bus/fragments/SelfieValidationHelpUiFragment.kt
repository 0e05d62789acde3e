/*
 * Shows a help screen for selfie validation: once the view exists, the view model's title, two
 * image values and button label are pushed into the inflated binding, and a confirm tap is
 * forwarded to an optional callback. The binding lives only between onCreateView and
 * onDestroyView, and bindViews depends on that order because it runs from onViewCreated.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.Keep
import vh.Lazy
import vh.LazyFactory
import vh.SelfieValidationHelpBinding
import vh.SelfieValidationHelpCallback
import vh.SelfieValidationHelpViewModel
import vh.ViewModelInitializer
import vh.bindText

@Keep
class SelfieValidationHelpUiFragment : Fragment() {

    // The view model is created on first access.
    private val viewModelLazy: Lazy<SelfieValidationHelpViewModel> = LazyFactory.lazy(ViewModelInitializer(this))

    private val viewModel: SelfieValidationHelpViewModel
        get() = viewModelLazy.value

    /**
     * Null outside the view lifecycle, so the non-null assertions below throw if used after
     * onDestroyView.
     */
    private var binding: SelfieValidationHelpBinding? = null

    var callback: SelfieValidationHelpCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelfieValidationHelpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // itself survives.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        with(binding!!) {
            title.text = viewModel.titleText

            image.bindText(viewModel.image1Url)
            icon.bindText(viewModel.image2Url)

            confirmButton.apply {
                text = viewModel.buttonText
                setOnClickListener { onConfirmClicked(it) }
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        // With no callback set, confirm taps are ignored.
        callback?.onConfirm()
    }
}
