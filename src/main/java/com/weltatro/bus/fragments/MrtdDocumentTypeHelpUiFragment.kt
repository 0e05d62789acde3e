/*
 * Shows help about the document type: onViewCreated copies the title, the info text with its
 * content description and the note from a lazily created strings object. It also applies that
 * object's visibility values to the image, extra, note and retry views. Retry and skip clicks go
 * to the optional host and are ignored while it is null. The binding is held only from
 * onCreateView to onDestroyView, so the views may be touched only in that span.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.Keep
import vh.MrtdDocumentTypeHelpBinding
import vh.MrtdDocumentTypeHelpHost
import vh.MrtdDocumentTypeHelpStrings
import vh.MrtdDocumentTypeViewModelInitializer

/**
 * Fragment to show the helpful information for Document type and choices for user
 */
@Keep
class MrtdDocumentTypeHelpUiFragment : Fragment() {
    var host: MrtdDocumentTypeHelpHost? = null

    private var binding: MrtdDocumentTypeHelpBinding? = null
    /**
     * Built on its first read inside onViewCreated, not when the fragment is constructed.
     */
    private val viewModel: MrtdDocumentTypeHelpStrings by lazy { MrtdDocumentTypeViewModelInitializer.create(this) }

    /**
     * Called when this fragment is created to show its view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MrtdDocumentTypeHelpBinding.inflate(inflater, container, false)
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
        binding!!.info.let {
            it.text = strings.info.text
            it.contentDescription = strings.info.contentDescription
        }
        // These values go straight to View.setVisibility, so each must be View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        binding!!.image.visibility = strings.imageVisibility
        binding!!.extra.visibility = strings.extraVisibility
        binding!!.note.let {
            it.text = strings.note
            it.visibility = strings.noteVisibility
        }

        binding!!.retryButton.let {
            it.text = strings.retryText
            it.visibility = strings.retryVisibility
            it.setOnClickListener {
                host?.onRetry()
            }
        }

        // Unlike retry, the skip button gets no visibility from the strings and keeps the one set
        // by the layout.
        binding!!.skipButton.let {
            it.text = strings.skipText
            it.setOnClickListener {
                host?.onSkip()
            }
        }

    }
    
}
