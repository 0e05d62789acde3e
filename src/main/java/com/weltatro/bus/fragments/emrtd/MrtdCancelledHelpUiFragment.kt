/*
 * Shows a title, a body, a footer and one button, with all four texts read from an Activity-scoped
 * BankIdViewModel. The binding lives from onCreateView to onDestroyView, and onViewCreated fills
 * it in. Tapping the button calls onExit on the dispatcher handed in through setHelpContent. If no
 * dispatcher was set, the tap does nothing.
 */
package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.annotation.Keep as Marker4
import app.ui.BankIdViewModel
import app.ui.ComposeDispatcher
import app.ui.ContentScrollBinding as ContentBinding4
import app.ui.ViewSpacingHelper
import app.ui.applyTextWithOptions

@Marker4
class MrtdCancelledHelpUiFragment : Fragment() {

    // Lazily obtain the BankIdViewModel from the Activity scope
    val viewModelLazy: Lazy<BankIdViewModel> = lazy { obtainViewModel(this) }

    private var binding: ContentBinding4? = null
    /**
     * This may stay null, and then the safe call makes the button a no-op rather than a crash.
     */
    var composeDispatcher: ComposeDispatcher? = null

    // Accessor for the lazily created view model
    private fun getViewModel(): BankIdViewModel {
        return viewModelLazy.value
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
        // The binding is dropped so the destroyed views are not retained. The click listener reads
        // composeDispatcher rather than binding, so it does not touch the binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewSpacingHelper.apply(binding!!.root)
        binding!!.titleView.text = getViewModel().titleText()
        binding!!.subtitleView.applyTextWithOptions(getViewModel().bodyText())
        binding!!.footerView.text = getViewModel().linkText()
        val actionButton = binding!!.actionButton

        actionButton.setOnClickListener {
            composeDispatcher?.onExit()
        }
        actionButton.text = getViewModel().buttonText()
    }

    /** The screen that takes the button. */
    fun setHelpContent(dispatcher: ComposeDispatcher) {
        composeDispatcher = dispatcher
    }

    companion object {
        const val STABILITY_VERSION = 8

        /**
         * The lookup is keyed on the Activity with the provider's default factory, so this
         * fragment shares its BankIdViewModel instance with anything else in that Activity that
         * requests the same class.
         */
        private fun obtainViewModel(fragment: MrtdCancelledHelpUiFragment): BankIdViewModel {
            return ViewModelProvider(fragment.requireActivity()).get(
                BankIdViewModel::class.java
            )
        }
    }
}
