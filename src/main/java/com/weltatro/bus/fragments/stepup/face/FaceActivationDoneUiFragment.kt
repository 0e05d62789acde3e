/*
 * Shows the result screen after face activation, reusing the layout and behaviour of
 * StepupActivationDoneUiFragment. Its texts and its choice of layout come from a
 * FaceActivationResultModel held at activity scope. In onViewCreated, isPrimaryVisible picks one
 * of two layouts: either the filled-in action area with a button that forwards to the presenter,
 * or only the footer.
 */
package com.weltatro.bus.fragments.stepup.face

import android.os.Bundle
import android.view.View
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.stepup.StepupActivationDoneUiFragment
import ui.FaceActivationResultModel
import ui.FaceActivationResultModelFactory
import wz.ModelProvider
import app.ui.CountedBase as StepupActivationDoneTexts

class FaceActivationDoneUiFragment : StepupActivationDoneUiFragment() {
    /**
     * Lazy, so the first access must happen while the fragment is attached, or requireActivity
     * throws. The factory gets a null account when the application is not a BankIDApplication,
     * because of the safe cast.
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
        // When false, only footerLayout is made visible, and the subtitle, footer text and button
        // are not set here.
        if (getUiState().isPrimaryVisible) {
            viewBinding.subtitleText.text = getUiState().firstText
            viewBinding.footerText.text = getUiState().secondText
            viewBinding.firstButton.apply {
                text = getUiState().buttonText
                setOnClickListener {
                    // The presenter is read at click time, and a null presenter makes the tap do
                    // nothing.
                    presenter?.onAbstractAction()
                }
            }
            viewBinding.actionLayout.visibility = View.VISIBLE
        } else {
            viewBinding.footerLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * The base class reads its texts from the same model instance used above.
     */
    override val texts: StepupActivationDoneTexts
        get() = getUiState()
}
