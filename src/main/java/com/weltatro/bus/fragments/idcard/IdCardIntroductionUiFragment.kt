/*
 * Builds an introduction page from the activity's IdCardIntroductionViewModel, with a title, up to
 * three info texts and two buttons. The primary button calls the listener's onContinue and the
 * secondary calls onCancel, and clicks are dropped while listener is null. The view model is
 * looked up lazily, so the first lookup happens inside onCreateView.
 */
package com.weltatro.bus.fragments.idcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.CancelCallback
import app.ui.IdCardIntroductionViewModel
import app.ui.ScrollContentBinding
import app.ui.ViewModelProvider
import app.ui.ViewSpacingHelper

class IdCardIntroductionUiFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment keeps no reference to the view tree once it is
     * gone.
     */
    private var binding: ScrollContentBinding? = null
    var listener: CancelCallback? = null
    /**
     * requireActivity throws if the fragment is not attached when this is first read in
     * onCreateView.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(IdCardIntroductionViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ScrollContentBinding.inflate(inflater, container, false)
        binding = b
        ViewSpacingHelper.applyInsets(b.root)
        with(b.primaryButton) {
            text = viewModel.primaryText
            setOnClickListener { listener?.onContinue() }
        }
        with(b.secondaryButton) {
            text = viewModel.secondaryText
            setOnClickListener { listener?.onCancel() }
        }
        b.titleText.text = viewModel.title
        // These texts are only present in some layout variants.
        b.firstInfoText?.text = viewModel.firstInfo
        b.secondInfoText?.text = viewModel.secondInfo
        b.thirdInfoText?.text = viewModel.thirdInfo
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
