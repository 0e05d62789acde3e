/*
 * Shows an ID requirements help screen filled from a MrtdIdRequirementsViewModel, with one button
 * whose tap calls the presenter's onBack. The text fields are copied once in onViewCreated, and
 * the binding is held only between onCreateView and onDestroyView.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.Keep
import vh.LazyFactory
import vh.MrtdIdRequirementsHelpUiBinding
import vh.MrtdIdRequirementsListener
import vh.MrtdIdRequirementsViewModel
import vh.MrtdIdRequirementsViewModelInitializer

@Keep
internal class MrtdIdRequirementsHelpUiFragment : Fragment() {

    private var _binding: MrtdIdRequirementsHelpUiBinding? = null

    private val binding get() = _binding!!

    var presenter: MrtdIdRequirementsListener? = null

    private val viewModelLazy = LazyFactory.create(MrtdIdRequirementsViewModelInitializer(this))

    private val viewModel: MrtdIdRequirementsViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MrtdIdRequirementsHelpUiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.text = viewModel.title
        binding.bodyView.text = viewModel.body
        binding.footerView.text = viewModel.footer
        binding.noteView.text = viewModel.note
        // link is dereferenced directly, unlike the optional link on the help screen. Its text is
        // shown, and its URL becomes the view's content description.
        binding.linkView.text = viewModel.link.linkText
        binding.linkView.contentDescription = viewModel.link.linkUrl

        binding.actionButton.let {
            it.setOnClickListener(::onNextClick)
            it.text = viewModel.buttonText
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references, and binding throws if it is read after this point.
        _binding = null
    }

    /**
     * Forwards the tap to the presenter's onBack, and a null presenter makes the tap a no-op.
     */
    private fun onNextClick(view: View) {
        presenter?.onBack()
    }
}
