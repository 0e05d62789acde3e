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
import app.ui.ScreenMarker
import app.ui.ViewSpacingHelper
import app.ui.setImageResourceOrHide

/**
 * Help screen for the document OCR step; its texts and image come from the view model.
 */
@ScreenMarker
class MrtdOcrHelpUiFragment : Fragment() {

    val viewModel: LocalizedStrings by lazy {
        val app = requireActivity().application as BankIDApplication
        val authViewModel = app.authViewModel()
        ViewModelProvider(
            requireActivity(),
            HelpViewModelFactory(authViewModel!!),
        )[LocalizedStrings::class.java]
    }

    var presenter: OcrHelpContract? = null
    private var binding: PageDetailBinding? = null

    /** Only valid between onCreateView and onDestroyView. */
    private val requiredBinding: PageDetailBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageDetailBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewSpacingHelper.applyInsets(requiredBinding.root)
        requiredBinding.caption.text = viewModel.captionText()
        requiredBinding.title.text = viewModel.titleText()
        requiredBinding.body.text = viewModel.bodyText()
        requiredBinding.secondary.text = viewModel.secondaryText()
        requiredBinding.tertiary.text = viewModel.tertiaryText()
        requiredBinding.image.setImageResourceOrHide(viewModel.imageResource())
        requiredBinding.button.let { button ->
            button.setOnClickListener { presenter?.onButtonPressed() }
            button.text = viewModel.buttonText()
        }
    }
}
