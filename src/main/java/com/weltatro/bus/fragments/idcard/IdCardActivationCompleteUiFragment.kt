/*
 * Shows an activation-complete page whose title, body and two button labels come from the
 * activity-scoped AppStateViewModel, with an illustration icon looked up from resources. Taps go
 * to the host set through bindHost: primary calls onReady and secondary calls onCancel. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.weltatro.bus.fragments.idcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.AppStateViewModel
import app.ui.Illustration
import app.ui.ImageViews
import app.ui.ObserverCallback
import app.ui.PageLayoutBinding
import app.ui.ResourceValues
import androidx.lifecycle.ViewModelProvider

class IdCardActivationCompleteUiFragment : Fragment() {

    private var binding: PageLayoutBinding? = null
    var listener: ObserverCallback? = null
    /**
     * Asking the activity's provider means this fragment gets the same instance as anything else
     * in that activity that asks for it; it is first created here in onCreateView.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(AppStateViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = PageLayoutBinding.inflate(inflater, container, false)
        binding = b
        with(b.primaryButton) {
            text = viewModel.primaryText
            // The listener is read at tap time, so a host bound after the view exists still gets
            // the tap; with no host the tap does nothing.
            setOnClickListener { listener?.onReady() }
        }
        with(b.secondaryButton) {
            text = viewModel.secondaryText
            setOnClickListener { listener?.onCancel() }
        }
        b.titleText.text = viewModel.title
        b.bodyText.text = viewModel.footer
        ImageViews.setImage(b.iconImage, ResourceValues.icon(resources, Illustration.ACTIVATION_COMPLETE), requireContext())
        return b.root
    }

    /** The screen that takes the buttons. */
    fun bindHost(host: ObserverCallback) {
        listener = host
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view hierarchy.
        binding = null
    }
}
