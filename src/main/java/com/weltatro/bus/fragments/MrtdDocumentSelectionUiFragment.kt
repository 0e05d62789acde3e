/*
 * Shows the document type choice screen: once the view exists, onViewCreated fills the title,
 * subtitle, description, underlined help link and three buttons from a lazily created strings
 * object, and sends each click to the optional host. The back button calls onBack, the help link
 * calls onHelp, and the next and passport buttons call selectDocumentType with ID_CARD or
 * PASSPORT. The binding is held only from onCreateView to onDestroyView, so the views may be
 * touched only in that span.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.Keep
import vh.MrtdDocumentSelectionBinding
import vh.MrtdDocumentSelectionHost
import vh.MrtdDocumentSelectionStrings
import vh.MrtdDocumentSelectionViewModelInitializer
import vh.DocumentType

/**
 * Fragment to show the UI to select document type
 */
@Keep
class MrtdDocumentSelectionUiFragment : Fragment() {
    /**
     * Clicks are dropped with no error while host is null, so it must be set before the user can
     * tap.
     */
    var host: MrtdDocumentSelectionHost? = null

    private var binding: MrtdDocumentSelectionBinding? = null
    /**
     * Built on its first read inside onViewCreated, not when the fragment is constructed.
     */
    private val viewModel: MrtdDocumentSelectionStrings by lazy { MrtdDocumentSelectionViewModelInitializer.create(this) }

    /**
     * Called when this fragment is created to show its view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MrtdDocumentSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Clear the binding when this fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val strings = viewModel

        binding!!.title.text = strings.title
        binding!!.subtitle.text = strings.subtitle
        binding!!.description.text = strings.description
        binding!!.helpLink.let{
            it.text = strings.helpText
            // Add underline to the text
            it.paintFlags = it.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            it.setOnClickListener {
                host?.onHelp()
            }
        }
        binding!!.backButton.text = strings.backText
        binding!!.nextButton.text = strings.nextText
        binding!!.passportButton.text = strings.passportText

        binding!!.backButton.setOnClickListener {  host?.onBack() }
        // The button labelled by nextText picks the ID card type; there is no separate ID card
        // button.
        binding!!.nextButton.setOnClickListener { host?.selectDocumentType(DocumentType.ID_CARD) }
        binding!!.passportButton.setOnClickListener { host?.selectDocumentType(DocumentType.PASSPORT) }
    }
}
