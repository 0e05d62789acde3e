/*
 * Shows the help page for the document OCR step. Once the view exists, it fills the caption,
 * texts, image and button label from a view model shared through the activity, and passes button
 * clicks to the presenter. The binding is held only while the view exists.
 */
package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.application.BankIDApplication
import app.ui.HelpViewModelFactory
import app.ui.LocalizedStrings
import app.ui.OcrHelpContract
import app.ui.PageDetailBinding
import androidx.annotation.Keep as ScreenMarker
import app.ui.ViewSpacingHelper
import app.ui.setImageResourceOrHide

/**
 * Help screen for the document OCR step; its texts and image come from the view model.
 */
@ScreenMarker
class MrtdOcrHelpUiFragment : Fragment() {

    /**
     * Created on first access, which here happens in onViewCreated. It is scoped to the activity,
     * so fragments of the same activity share one instance. requireActivity throws if the fragment
     * is not attached.
     */
    val viewModel: LocalizedStrings by lazy {
        val app = requireActivity().application
        // This is null when the application is not a BankIDApplication, and the factory then
        // receives null.
        val authViewModel = (app as? BankIDApplication)?.account
        ViewModelProvider(
            requireActivity(),
            HelpViewModelFactory(authViewModel),
        )[LocalizedStrings::class.java]
    }

    /**
     * Assigned from outside the fragment; while it is null, a button click does nothing.
     */
    var presenter: OcrHelpContract? = null
    private var binding: PageDetailBinding? = null

    /** Only valid between onCreateView and onDestroyView. */
    private val requiredBinding: PageDetailBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageDetailBinding.inflate(inflater, container, false)
        return requiredBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view; any later use of
        // requiredBinding would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewSpacingHelper.applyWindowInsets(requiredBinding.rootView)
        requiredBinding.caption.text = viewModel.captionText()
        requiredBinding.title.text = viewModel.title
        requiredBinding.subtitle.text = viewModel.description
        requiredBinding.summary.text = viewModel.subtitle
        requiredBinding.note.text = viewModel.tooltip
        requiredBinding.imageView.setImageResourceOrHide(viewModel.sortOrder)
        requiredBinding.button.let { button ->
            button.setOnClickListener { presenter?.onFinish() }
            button.text = viewModel.label
        }
    }
}
