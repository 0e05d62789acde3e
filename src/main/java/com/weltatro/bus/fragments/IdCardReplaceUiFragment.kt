/*
 * Fills a confirm/cancel screen with labels and texts taken from the state object and sends button
 * presses to an optional controller. The binding exists only between onCreateView and
 * onDestroyView. The companion functions are the click targets: retry reuses confirm and dismiss
 * reuses cancel.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.IdCardReplaceBinding
import vh.IdCardReplaceController
import vh.IdCardReplaceState
import vh.Keep
import vh.LazyFactory
import vh.ReplaceStateInitializer

@Keep
class IdCardReplaceUiFragment : Fragment() {

    /**
     * While this is null, every click handler below returns without doing anything.
     */
    var controller: IdCardReplaceController? = null

    var viewBinding: IdCardReplaceBinding? = null

    val stateLazy = LazyFactory.create(ReplaceStateInitializer(this))

    /**
     * Casts on every read, so a stateLazy value of another type throws ClassCastException here.
     */
    private val state get() = stateLazy.value as IdCardReplaceState

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    private val binding get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = IdCardReplaceBinding.inflate(inflater, container, false)

        // Confirm button
        binding.confirmButton.text = state.confirmLabel()
        binding.confirmButton.setOnClickListener(ReplaceClickListener(this, 0))

        // Cancel button
        binding.cancelButton.text = state.cancelLabel()
        binding.cancelButton.setOnClickListener(ReplaceClickListener(this, 1))

        // Content
        binding.titleText.text = state.titleText()
        binding.descriptionText.text = state.descriptionText()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and keeping the binding would hold on
        // to the destroyed views.
        viewBinding = null
    }

    companion object {

        @JvmStatic
        fun onConfirmClick(fragment: IdCardReplaceUiFragment, view: View) {
            fragment.controller?.onConfirm()
        }

        @JvmStatic
        fun onCancelClick(fragment: IdCardReplaceUiFragment, view: View) {
            fragment.controller?.onCancel()
        }

        @JvmStatic
        fun onRetryClick(fragment: IdCardReplaceUiFragment, view: View) {
            onConfirmClick(fragment, view)
        }

        @JvmStatic
        fun onDismissClick(fragment: IdCardReplaceUiFragment, view: View) {
            onCancelClick(fragment, view)
        }
    }
}
