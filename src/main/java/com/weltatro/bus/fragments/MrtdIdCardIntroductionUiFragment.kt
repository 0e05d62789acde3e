/*
 * Shows an ID card introduction screen. onViewCreated copies six text fields and the button label
 * from an IntroViewModel into the binding, and a button tap is forwarded to the presenter's
 * onConfirmClick. The binding exists only between onCreateView and onDestroyView, and presenter is
 * assigned from outside and may be null.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.IdCardActionListener
import vh.IntroViewModel
import vh.Keep
import vh.LazyFactory
import vh.MrtdIdCardIntroductionUiBinding
import vh.ViewModelInitializer

@Keep
internal class MrtdIdCardIntroductionUiFragment : Fragment() {

    private var _binding: MrtdIdCardIntroductionUiBinding? = null

    /**
     * Throws if it is read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    var presenter: IdCardActionListener? = null

    private val viewModelLazy = LazyFactory.create(ViewModelInitializer(this))

    private val viewModel: IntroViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MrtdIdCardIntroductionUiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The model fields do not share names with the views they fill: heading goes to titleView,
        // title to subtitleView, subtitle to footerView and detail to linkView.
        binding.titleView.text = viewModel.heading
        binding.subtitleView.text = viewModel.title
        binding.bodyView.text = viewModel.body
        binding.footerView.text = viewModel.subtitle
        binding.noteView.text = viewModel.footnote
        binding.linkView.text = viewModel.detail

        binding.actionButton.let {
            it.setOnClickListener(::onConfirmClick)
            it.text = viewModel.buttonText
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onConfirmClick(view: View) {
        // A null presenter makes the tap a no-op.
        presenter?.onConfirmClick()
    }
}
