package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.BankIdViewModel
import app.ui.ComposeDispatcher2
import app.ui.ContentBinding4
import app.ui.FlowFactory6
import app.ui.Marker4
import app.ui.ValueHolder20
import app.ui.ViewSpacingHelper
import app.ui.applyTextWithOptions

@Marker4
class MrtdCancelledHelpUiFragment : Fragment() {

    // Lazily obtain the BankIdViewModel from the Activity scope
    val viewModelLazy: ValueHolder20<BankIdViewModel> = FlowFactory6.create { obtainViewModel(this) }

    private var binding: ContentBinding4? = null
    var composeDispatcher: ComposeDispatcher2? = null

    // Accessor for the lazily created view model
    private fun getViewModel(): BankIdViewModel {
        return viewModelLazy.getValue()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContentBinding4.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewSpacingHelper.apply(binding!!.root)
        binding!!.titleView.text = getViewModel().titleText()
        binding!!.subtitleView.applyTextWithOptions(getViewModel().bodyText())
        binding!!.bodyView.text = getViewModel().linkText()
        val actionButton = binding!!.actionButton

        actionButton.setOnClickListener {
            composeDispatcher?.dispatch()
        }
        actionButton.text = getViewModel().buttonText()
    }

    companion object {
        const val STABILITY_VERSION = 8

        private fun obtainViewModel(fragment: MrtdCancelledHelpUiFragment): BankIdViewModel {
            return ViewModelProvider(fragment.requireActivity()).get(
                BankIdViewModel::class.java
            )
        }
    }
}
