/*
 * Builds a result screen in onCreateView: labels, texts, an icon and content descriptions come
 * from a lazily created state object. Two buttons route taps through IdCardVerifiedClickListener
 * back to this fragment. When the state's flag is true, an extra error line appears and the main
 * texts are tinted one colour. The controller is attached separately through attach, and the
 * companion's click helpers forward to it.
 */
package com.weltatro.bus.fragments.idcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import androidx.core.content.ContextCompat as ColorCompat
import vh.IdCardVerifiedBinding
import app.ui.AppSettings3 as IdCardVerifiedState
import app.ui.Listener2 as IdCardVerifiedController
import vh.Keep
import vh.LazyFactory
import vh.VerifiedStateInitializer

@Keep
class IdCardVerifiedUiFragment : Fragment() {

    var controller: IdCardVerifiedController? = null

    var viewBinding: IdCardVerifiedBinding? = null

    val stateLazy = LazyFactory.create(VerifiedStateInitializer(this))

    private val state get() = stateLazy.value as IdCardVerifiedState

    private val binding get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = IdCardVerifiedBinding.inflate(inflater, container, false)

        // Confirm button
        binding.confirmButton.text = state.confirmLabel()
        // The second argument, 0 here and 1 below, is the only difference between the two buttons'
        // listeners.
        binding.confirmButton.setOnClickListener(IdCardVerifiedClickListener(this, 0))

        // Cancel button
        binding.cancelButton.text = state.cancelLabel()
        binding.cancelButton.setOnClickListener(IdCardVerifiedClickListener(this, 1))

        // Content
        binding.titleText.text = state.titleText()
        binding.detailText.apply {
            // detailModel() is called once for the text and once for the description.
            text = state.detailModel().detailText()
            contentDescription = state.detailModel().detailDescription()
        }
        binding.subtitleText.text = state.subtitleText()
        binding.iconImage.setImageBitmap(state.iconBitmap())
        binding.iconImage.contentDescription = state.iconDescription()

        // Show the extra label and tint the texts red when the flag is set
        if (state.verifiedFlag() == true) {
            binding.errorText.text = state.errorText()
            binding.errorText.visibility = View.VISIBLE
            // Resolved against the current theme; requireContext does not throw here because
            // onCreateView runs while the fragment is attached.
            val red = ColorCompat.getColor(
                requireContext(), R.color.test_id_red)
            binding.titleText.setTextColor(red)
            binding.detailText.setTextColor(red)
            binding.subtitleText.setTextColor(red)
        }

        return binding.root
    }

    /** The screen that takes the buttons' confirm and cancel. */
    fun attach(controller: IdCardVerifiedController) {
        this.controller = controller
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    companion object {

        @JvmStatic
        fun onConfirmClick(fragment: IdCardVerifiedUiFragment, view: View) {
            // The ?. call makes a tap do nothing until attach has set a controller.
            fragment.controller?.onCancelFlow()
        }

        @JvmStatic
        fun onCancelClick(fragment: IdCardVerifiedUiFragment, view: View) {
            fragment.controller?.onCancel()
        }

        @JvmStatic
        fun onRetryClick(fragment: IdCardVerifiedUiFragment, view: View) {
            // Retry has the same effect as confirm, and close below the same as cancel.
            onConfirmClick(fragment, view)
        }

        @JvmStatic
        fun onCloseClick(fragment: IdCardVerifiedUiFragment, view: View) {
            onCancelClick(fragment, view)
        }
    }
}
