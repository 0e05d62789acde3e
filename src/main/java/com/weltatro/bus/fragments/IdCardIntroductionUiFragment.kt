/*
 * Shows the introduction step. It fills the body, title, subtitle and footer texts and the two
 * button labels from the view model. The next button reports onNext and the help button reports
 * onCancel to the optional listener.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.IdCardIntroductionBinding
import vh.IdCardIntroductionViewModel
import vh.IdCardIntroductionViewModelProvider
import vh.IntroductionListener
import vh.Keep

@Keep
class IdCardIntroductionUiFragment : Fragment() {

    private val viewModel: IdCardIntroductionViewModel by lazy(IdCardIntroductionViewModelProvider(this))
    var listener: IntroductionListener? = null
    private var binding: IdCardIntroductionBinding? = null
    private val b get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = IdCardIntroductionBinding.inflate(inflater, container, false)
        b.nextButton.apply {
            text = viewModel.nextText()
            setOnClickListener { listener?.onNext() }
        }
        b.helpButton.apply {
            text = viewModel.helpText()
            setOnClickListener { listener?.onCancel() }
        }
        b.bodyText.text = viewModel.bodyText()
        // The binding exposes these three views as nullable; on a layout without them the safe
        // calls skip setting their text.
        b.titleText?.text = viewModel.titleText()
        b.subtitleText?.text = viewModel.subtitleText()
        b.footerText?.text = viewModel.footerText()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; b throws after this.
        binding = null
    }
}
