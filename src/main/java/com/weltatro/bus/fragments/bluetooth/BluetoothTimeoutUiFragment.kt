/*
 * Shows a screen with a title, a subtitle and one action button, all filled from a
 * SettingsViewState shared at Activity scope. onCreateView inflates the binding, onViewCreated
 * copies the state's texts into it, and onDestroyView drops it again. Taps on the button go to the
 * uiModel that the owner assigns.
 */
package com.weltatro.bus.fragments.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.ItemBinding
import androidx.annotation.Keep as Marker4
import app.ui.SettingsViewState
import app.ui.StateHolder15
import app.ui.UiModel
import app.ui.ViewSpacingHelper
import com.weltatro.bus.application.BankIDApplication

@Marker4
class BluetoothTimeoutUiFragment : Fragment() {

    // Lazily obtain the SettingsViewState from the Activity scope
    val viewModelLazy: Lazy<SettingsViewState> = lazy {
        // The first read of value happens in setupContent and creates or fetches the model, and
        // later reads reuse it. Because it calls requireActivity, the fragment must be attached
        // when it runs.
        obtainViewModel(this)
    }

    private var binding: ItemBinding? = null

    /**
     * The owner must set this before the button is tapped, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiModel: UiModel

    // Accessor for binding
    private fun getBinding(): ItemBinding? = binding

    // Accessor for the lazily created view model
    private fun getState(): SettingsViewState {
        return viewModelLazy.value
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment does not hold on to the destroyed view hierarchy.
        // Any later getBinding()!! would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupContent()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupContent() {
        ViewSpacingHelper.apply(getBinding()!!.root)
        val state = getState()
        getBinding()!!.titleView.text = state.titleText
        getBinding()!!.subtitleView.text = state.bodyText
        getBinding()!!.actionButton.text = state.footerText
        getBinding()!!.actionButton.setOnClickListener {
            uiModel.onCloseClicked()
        }
    }

    companion object {
        const val STABILITY_VERSION = 8

        // Use Activity-scoped ViewModelProvider via StateHolder15
        private fun obtainViewModel(fragment: BluetoothTimeoutUiFragment): SettingsViewState {
            val app = fragment.requireActivity().application
            // The account comes only from a BankIDApplication, and the factory gets null
            // otherwise. The provider is keyed on the Activity, so fragments in that Activity
            // share one SettingsViewState.
            val store = (app as? BankIDApplication)?.account
            return ViewModelProvider(fragment.requireActivity(), StateHolder15(store)).get(
                SettingsViewState::class.java
            )
        }
    }
}
