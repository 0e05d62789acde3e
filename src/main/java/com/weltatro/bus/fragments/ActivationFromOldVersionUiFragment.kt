/*
 * Shows a static screen of three texts and a button, all taken from an OldVersionState, and sends
 * the button tap to the presenter's handleBack. The binding exists only between onCreateView and
 * onDestroyView. The state is created lazily the first time onViewCreated reads it. The presenter
 * is nullable and assigned from outside, so a tap before it is set does nothing.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.OldVersionBinding
import vh.OldVersionPresenter
import vh.OldVersionState
import vh.OldVersionStateFactory

class ActivationFromOldVersionUiFragment : Fragment() {
    private var binding: OldVersionBinding? = null
    var presenter: OldVersionPresenter? = null
    /**
     * Built on the first read of state by the factory given this fragment.
     */
    private val lazyState = lazy(OldVersionStateFactory(this))

    private val state: OldVersionState
        get() = lazyState.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OldVersionBinding.inflate(inflater, container, false)
        return requireBinding().root()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so after this requireBinding fails until onCreateView
        // runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().firstText.text = state.firstText
        requireBinding().secondText.text = state.secondText
        requireBinding().thirdText.text = state.thirdText
        requireBinding().continueButton.apply {
            setOnClickListener {
                presenter?.handleBack()
            }
            text = state.buttonText
        }

    }

    private fun requireBinding(): OldVersionBinding {
        // Throws NullPointerException when called before onCreateView or after onDestroyView.
        return binding!!
    }
}
