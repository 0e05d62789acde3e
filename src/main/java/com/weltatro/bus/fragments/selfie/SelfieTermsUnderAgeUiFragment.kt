/*
 * Shows a screen whose title, body and close-button texts come from a view model created on first
 * use, and passes close-button taps to an optional listener. The binding exists only from
 * onCreateView to onDestroyView, and the views are filled in onViewCreated.
 */
package com.weltatro.bus.fragments.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.SelfieTermsUnderAgeBinding
import app.ui.TermsActionListener as SelfieTermsUnderAgeListener

internal class SelfieTermsUnderAgeUiFragment : Fragment() {
    private val viewModel by lazy { newSelfieTermsUnderAgeViewModel() }

    private var binding: SelfieTermsUnderAgeBinding? = null
    /**
     * Throws if read outside the view lifecycle, because binding is null before inflation and
     * after onDestroyView.
     */
    private val viewBinding: SelfieTermsUnderAgeBinding
        get() = binding!!

    var listener: SelfieTermsUnderAgeListener? = null
        set(value) {
            field = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelfieTermsUnderAgeBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets go of the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.title.text = viewModel.titleText()

        viewBinding.body.apply {
            text = viewModel.bodyText()
        }

        viewBinding.closeButton.apply {
            text = viewModel.closeText()
            setOnClickListener {
                // If no listener is set, the tap does nothing.
                listener?.onCloseClicked()
            }
        }
    }
}
