package com.weltatro.bus.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.Keep
import vh.LazyFactory
import vh.MrtdNoIdHelpBinding
import vh.MrtdNoIdHelpListener
import vh.MrtdNoIdHelpViewModel
import vh.MrtdNoIdHelpViewModelInitializer
import vh.NoIdHelpLinkHandler
import vh.TextAnimator
import vh.load

@Keep
class MrtdNoIdHelpUiFragment : Fragment() {

    private val viewModel = LazyFactory.lazy(MrtdNoIdHelpViewModelInitializer(this))

    private var binding: MrtdNoIdHelpBinding? = null
    private val getBinding: MrtdNoIdHelpBinding
        get() = binding!!

    private val currentViewModel: MrtdNoIdHelpViewModel
        get() = viewModel.value as MrtdNoIdHelpViewModel

    var listener: MrtdNoIdHelpListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MrtdNoIdHelpBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getBinding) {
            title.text = currentViewModel.titleText
            image.load(currentViewModel.imageUrl)
            if (currentViewModel.linkText.isNotEmpty()) {
                TextAnimator.setAnimatedText(
                    link,
                    currentViewModel.linkText,
                    NoIdHelpLinkHandler(this@MrtdNoIdHelpUiFragment)
                )
                link.visibility = View.VISIBLE
            } else {
                link.visibility = View.GONE
            }
            subtitle.text = currentViewModel.subtitleText
            helpLink.setOnClickListener {
                listener?.onTertiaryClick()
            }
            // Show the help link underlined.
            helpLink.paintFlags = helpLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            helpLink.text = currentViewModel.helpLinkText
            body.text = currentViewModel.bodyText
            primaryButton.setOnClickListener {
                listener?.onPrimaryClick()
            }
            primaryButton.text = currentViewModel.primaryText
            secondaryButton.setOnClickListener {
                listener?.onSecondaryAction()
            }
            secondaryButton.text = currentViewModel.secondaryText
        }

    }

}
