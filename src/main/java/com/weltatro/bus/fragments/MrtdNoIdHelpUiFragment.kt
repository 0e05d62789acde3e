/*
 * Shows a help screen whose texts and image all come from a NoIdHelpViewModel shared with the host
 * activity, and passes clicks on its help link and two buttons to an optional listener. The
 * binding exists only between onCreateView and onDestroyView, so getBinding may be read only in
 * that window. onViewCreated fills every view once from the view model and attaches the click
 * handlers.
 */
package com.weltatro.bus.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.NoIdHelpViewModel
import app.ui.NoIdHelpViewModelFactory
import app.ui.applyTextWithOptions
import vh.Keep
import vh.LazyFactory
import vh.MrtdNoIdHelpBinding
import vh.MrtdNoIdHelpListener
import vh.load

@Keep
class MrtdNoIdHelpUiFragment : Fragment() {

    /**
     * The lambda calls requireActivity(), which throws if the fragment is not attached, so the
     * first read of value must happen while attached. Because the provider is keyed on the
     * activity, any other user of the same provider and class in that activity gets the same view
     * model instance.
     */
    private val viewModel = LazyFactory.create {
        ViewModelProvider(requireActivity(), NoIdHelpViewModelFactory(core.Session))[NoIdHelpViewModel::class.java]
    }

    private var binding: MrtdNoIdHelpBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has run or after onDestroyView has
     * cleared the field.
     */
    private val getBinding: MrtdNoIdHelpBinding
        get() = binding!!

    private val currentViewModel: NoIdHelpViewModel
        get() = viewModel.value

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
        // Dropping the binding here stops the fragment from holding on to a destroyed view
        // hierarchy while the fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getBinding) {
            title.text = currentViewModel.titleText
            image.load(currentViewModel.imageUrl)
            // An empty link text hides the view with GONE, so it takes no layout space rather than
            // leaving a blank gap.
            if (currentViewModel.linkText.isNotEmpty()) {
                link.applyTextWithOptions(currentViewModel.linkText)
                link.visibility = View.VISIBLE
            } else {
                link.visibility = View.GONE
            }
            subtitle.text = currentViewModel.subtitleText
            // The listener is nullable and read at click time, so a click with no listener set
            // does nothing, and a listener set later still receives clicks.
            helpLink.setOnClickListener {
                listener?.startIdRequirementsHelp()
            }
            // Show the help link underlined.
            helpLink.paintFlags = helpLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            helpLink.text = currentViewModel.helpLinkText
            body.text = currentViewModel.bodyText
            primaryButton.setOnClickListener {
                listener?.onCloseClicked()
            }
            primaryButton.text = currentViewModel.primaryText
            secondaryButton.setOnClickListener {
                listener?.onCancel()
            }
            secondaryButton.text = currentViewModel.secondaryText
        }

    }

}
