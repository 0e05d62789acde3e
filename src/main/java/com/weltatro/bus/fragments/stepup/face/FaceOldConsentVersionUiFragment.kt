/*
 * Shows a consent panel whose content depends on isConsentValid. When consent is valid, it shows
 * the valid variants of the first two texts plus the third text, the fourth text and a cancel
 * button. Otherwise, it shows the invalid variants and hides those three views. The confirm button
 * is always shown. Taps on the buttons go to a ConsentCallback that is supplied through
 * setPresenter.
 */
package com.weltatro.bus.fragments.stepup.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.ConsentCallback
import app.ui.ConsentPanelBinding
import app.ui.AppConfig5 as ConsentTexts
import androidx.lifecycle.ViewModelProvider as ModelProvider
import app.ui.ViewSpacingHelper

class FaceOldConsentVersionUiFragment : Fragment() {
    private val viewModel: ConsentTexts by lazy {
        ModelProvider(requireActivity()).get(ConsentTexts::class.java)
    }
    private val viewModelState: ConsentTexts
        get() = viewModel
    private var binding: ConsentPanelBinding? = null
    /**
     * Null until setPresenter is called, and taps on the buttons are ignored until then.
     */
    private var callback: ConsentCallback? = null

    private val requireBinding: ConsentPanelBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        type: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = ConsentPanelBinding.inflate(inflater, type, false)
        ViewSpacingHelper.applyInsets(requireBinding.root)
        // Worked out once for all three optional views. For example, if isConsentValid is false,
        // then thirdText, fourthText and cancelButton all become GONE and only the confirm button
        // remains.
        val visible = if (viewModelState.isConsentValid) View.VISIBLE else View.GONE
        requireBinding.apply {
            // Each of the first two texts has a valid and an invalid variant, chosen by the same
            // flag.
            firstText.text =
                if (viewModelState.isConsentValid) viewModelState.firstTextValid else viewModelState.firstTextInvalid
            secondText.text =
                if (viewModelState.isConsentValid) viewModelState.secondTextValid else viewModelState.secondTextInvalid
            thirdText.apply {
                visibility = visible
                text = viewModelState.thirdText
            }
            fourthText.apply {
                visibility = visible
                text = viewModelState.fourthText
            }
            confirmButton.apply {
                text = viewModelState.confirmText
                // The callback is read at click time, so a presenter set after the view is created
                // still receives the tap.
                setOnClickListener {
                    callback?.onConfirm()
                }
            }
            cancelButton.apply {
                text = viewModelState.cancelText
                visibility = visible
                setOnClickListener {
                    callback?.onCancel()
                }
            }
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the views are not held after they are destroyed, and
        // requireBinding will throw from here on.
        binding = null
    }

    fun setPresenter(presenter: ConsentCallback?) {
        callback = presenter
    }

    fun getPresenter(): ConsentCallback? {
        return callback
    }
}
