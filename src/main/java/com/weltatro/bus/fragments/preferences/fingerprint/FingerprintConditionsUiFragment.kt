/*
 * Shows a confirmation screen whose title, description, hint and button label are read once from a
 * ContentViewModel shared at activity scope, and reports a confirm tap to the listener. The
 * binding is created in onCreateView, filled in onViewCreated and dropped in onDestroyView. The
 * caller must assign listener before the button can be tapped.
 */
package com.weltatro.bus.fragments.preferences.fingerprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.ConditionsListener
import app.ui.ContentViewModel
import app.ui.ViewBinding3
import app.ui.ViewSpacingHelper

class FingerprintConditionsUiFragment : Fragment() {
    lateinit var listener: ConditionsListener
    /**
     * Lazy, so the activity lookup happens on first use after the fragment is attached;
     * requireActivity throws if it is not attached.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(ContentViewModel::class.java) }
    private var _binding: ViewBinding3? = null
    private val viewModel get() = viewModelLazy.value
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private fun bindViews() {
        ViewSpacingHelper.applyViewSpacing(binding.root)
        binding.titleView.text = viewModel.title
        binding.descriptionView.text = viewModel.description
        binding.hintView.text = viewModel.hint
        with(binding.actionButton) {
            setOnClickListener { onConfirmClicked(it) }
            text = viewModel.buttonLabel
        }
    }

    // Only reacts while the fragment's root view is enabled.
    private fun onConfirmClicked(view: View) {
        // A null view means the fragment has no view, and it is treated the same as a disabled
        // one.
        if (this.view?.isEnabled != true) {
            return
        }
        // Throws UninitializedPropertyAccessException if listener was never assigned.
        listener.onComplete()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = ViewBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }
}
