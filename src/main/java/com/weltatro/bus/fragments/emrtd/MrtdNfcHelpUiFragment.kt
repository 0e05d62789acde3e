package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.ContentScrollBinding
import app.ui.Resettable3
import app.ui.SettingsRecord
import app.ui.ViewSpacingHelper

/** The chip-reading (NFC) help's page: its texts come from the screen's model, its button goes to [helper]. */
class MrtdNfcHelpUiFragment : Fragment() {

    private var binding: ContentScrollBinding? = null
    private var helper: Resettable3? = null

    private val viewModel: SettingsRecord by lazy {
        ViewModelProvider(requireActivity())[SettingsRecord::class.java]
    }

    /** The screen that takes the button. */
    fun setHelper(helper: Resettable3) {
        this.helper = helper
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentScrollBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding!!
        ViewSpacingHelper.applyWindowInsets(views.root)
        views.titleView.text = viewModel.titleText
        views.subtitleView.text = viewModel.bodyText
        views.actionButton.text = viewModel.buttonText
        views.actionButton.setOnClickListener { helper?.onFinish() }
    }
}
