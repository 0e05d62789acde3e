/*
 * Fills the activation done screen from a FaceActivationResultModel shared at activity scope. The
 * model is built with the account from the application, or with null when the application is not a
 * BankIDApplication. When isPrimaryVisible is true, the screen shows two texts and a button that
 * calls the presenter's onComplete; otherwise it shows only bottomLayout.
 */
package com.weltatro.bus.fragments.stepup.face

import android.os.Bundle
import android.view.View
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.stepup.StepupActivationDoneUiFragment
import ui.FaceActivationResultModel
import ui.FaceActivationResultModelFactory
import ui.ModelProvider
import ui.StepupActivationDoneTexts

class FaceActivationDoneUiFragment : StepupActivationDoneUiFragment() {
    /**
     * Built lazily on first use, which must happen after the fragment is attached, because
     * requireActivity throws before that.
     */
    val viewModel: FaceActivationResultModel by lazy {
        ModelProvider(
            requireActivity(),
            FaceActivationResultModelFactory(
                (requireActivity().application as? BankIDApplication)?.getAccount()
            )
        ).get(FaceActivationResultModel::class.java)
    }
    private fun getUiState() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getUiState().isPrimaryVisible) {
            binding.firstText.text = getUiState().firstText
            binding.secondText.text = getUiState().secondText
            binding.button.apply {
                text = getUiState().buttonText
                setOnClickListener {
                    getPresenter()?.onComplete()
                }
            }
            binding.buttonLayout.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the model itself, so the model type must implement StepupActivationDoneTexts.
     */
    override val texts: StepupActivationDoneTexts
        get() = getUiState()
}
