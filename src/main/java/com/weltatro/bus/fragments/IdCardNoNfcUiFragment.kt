/*
 * Shows the screen for a device without NFC. onCreateView only inflates the binding, and
 * onViewCreated fills the view: the message goes through TextAnimator.animate and the retry button
 * reports onDismiss to the optional callback.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.IdCardNoNfcBinding
import vh.IdCardNoNfcViewModel
import vh.IdCardNoNfcViewModelProvider
import vh.Keep
import vh.NoNfcCallback
import vh.TextAnimator

@Keep
class IdCardNoNfcUiFragment : Fragment() {

    private val viewModel: IdCardNoNfcViewModel by lazy(IdCardNoNfcViewModelProvider(this))
    var callback: NoNfcCallback? = null
    private var binding: IdCardNoNfcBinding? = null
    private val b get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdCardNoNfcBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, so b is non-null here.
        TextAnimator.animate(b.messageText, viewModel.messageText())
        b.retryButton.apply {
            // The callback is read at tap time; if it is null, the tap does nothing.
            setOnClickListener { callback?.onDismiss() }
            text = viewModel.retryText()
        }
    }
}
